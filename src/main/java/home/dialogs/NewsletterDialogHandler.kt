/*
 * Drives the newsletter prompt: a title with a highlighted keyword and no subtitle. Both actions
 * show a follow-up info dialog and then call onDismiss. The primary action shows the "later"
 * message. The secondary action calls onSubscribe first and then shows the "thanks" message.
 */
package home.dialogs

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import app.core2.AppGlobals
import app.drawing.TextStyles
import app.insets.statusBarInsets
import app.layout.InfoDialog
import app.route.RouteDialogListener
import app.tasks.createSurfacePalette
import app.theme.lazyColorScheme
import com.lorravo.feature.home.presentation.HomeActivity
import com.lorravo.feature.home.presentation.HomeViewModel
import com.norvirio.android.R

internal class NewsletterDialogHandler(private val activity: HomeActivity, private val state: HomeViewModel, private val onSubscribe: () -> Unit, private val onDismiss: () -> Unit) :
    RouteDialogListener {
    /**
     * The keyword string is both inserted into the formatted title and passed as the span to
     * highlight, so the highlighted part matches the inserted text.
     */
    @Composable override fun title() = state.ctx.getString(R.string.ask_newsletter_title_bis).let { keywords ->
        TextStyles.highlighted(state.getFormattedString(R.string.ask_newsletter_title, keywords), keywords, SpanStyle(color = lazyColorScheme.current.text.primary))
    }

    @Composable override fun subtitle() = null

    override fun onPrimaryAction() {
        InfoDialog(
            illustrationDrawable = 0,
            title = state.ctx.getString(R.string.ask_newsletter_later),
            primaryText = state.ctx.getString(R.string.generic_actions_ok),
            slate = createSurfacePalette(),
            illustrationSize = 48,
            insets = AppGlobals.getApplication().statusBarInsets(),
        ).show(activity)
        onDismiss()
    }

    override fun onSecondaryAction(activity: Activity): Boolean {
        onSubscribe()
        InfoDialog(
            illustrationDrawable = 0,
            title = state.ctx.getString(R.string.ask_newsletter_thanks),
            primaryText = state.ctx.getString(R.string.generic_actions_ok),
            slate = createSurfacePalette(),
            illustrationSize = 48,
            insets = AppGlobals.getApplication().statusBarInsets(),
        ).show(activity)
        onDismiss()
        // The secondary action reports false to its caller, whereas the notification handler's
        // secondary action reports true.
        return false
    }
}
