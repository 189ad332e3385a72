/*
 * Builds the coach-mark screen from plain views: a full-window frame holds a container, which
 * centres a white, rounded card showing a title over a text. setUp fills the card from a
 * WizardDestination item and can be called again to show another one.
 */
package wizardui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import base.ScreenUi
import destinations.WizardDestination

/** The coach-mark screen's views: the full-window [root], its [container] and the [cardView] centred in it. */
class WizardUi(context: Context) : ScreenUi {
    override val root = FrameLayout(context)
    val container = FrameLayout(context)
    val cardView = WizardCardView(context)

    init {
        // Converts 24 dp to pixels with the display density for the card's side margins; at
        // density 2 this gives 48 px.
        val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, context.resources.displayMetrics).toInt()
        container.addView(cardView.view, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.CENTER).apply { setMargins(margin, 0, margin, 0) })
        root.addView(container, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
    }
}

/** One coach mark: its title over its text, on a white card. */
class WizardCardView(context: Context) {
    /**
     * Reads view's resources, so it works only after view is initialised, as it is by the time
     * init runs.
     */
    private fun dp(value: Int) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), view.resources.displayMetrics).toInt()

    val view = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val title = TextView(context).apply { setTextColor(Color.BLACK); setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f) }
    private val text = TextView(context).apply { setTextColor(Color.DKGRAY) }

    init {
        view.background = GradientDrawable().apply { setColor(Color.WHITE); cornerRadius = dp(12).toFloat() }
        view.setPadding(dp(16), dp(16), dp(16), dp(16))
        view.addView(title)
        view.addView(text)
    }

    fun setUp(wizard: WizardDestination.Item) {
        title.text = wizard.title
        text.text = wizard.text
    }
}
