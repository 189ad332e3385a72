/*
 * Runs the coach-mark flow under Robolectric. A bare host activity navigates to WizardDestination
 * with two cards, and the wizard is then built from the intent that the host started. The test
 * reads what is shown by walking the window's view tree, and after the first tap it also checks
 * what the wizard has stored in the shared preferences.
 */
package wizard

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.lorravo.feature.wizard.presentation.WizardActivity
import destinations.WizardDestination
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The coach marks: the screen opened at its destination shows its first card; a tap shows the next, and a tap on the last closes it. */
@RunWith(RobolectricTestRunner::class)
class WizardActivityTest {
    /**
     * Collects the text of every TextView under the view, depth first in child order; leaves that
     * are not TextViews add nothing.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun theFirstCardShowsAndATapAdvances() {
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val cards = listOf(WizardDestination.Item("MapLegend", "The legend", "What the pins mean"), WizardDestination.Item("MapFilter", "The filters", "Choose the stations shown"))
        Navigator.from(host).navigate(WizardDestination, WizardDestination.Args(cards), false)
        // Robolectric does not launch a started activity, so the wizard is built from the intent
        // recorded on the host's shadow, which carries the card arguments.
        val wizard = Robolectric.buildActivity(WizardActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val root = wizard.window.decorView
        assertTrue(texts(root).containsAll(listOf("The legend", "What the pins mean")))

        wizard.binding.root.performClick()
        assertTrue(texts(root).containsAll(listOf("The filters", "Choose the stations shown")))
        // After the first tap, both cards' keys are already stored in order, as a JSON array under
        // WIZARD.
        assertEquals("[\"MapLegend\",\"MapFilter\"]", app.drawing.PrefsHelper.getString(app.core2.AppGlobals.prefs, "WIZARD"))  // the map drops its badges
        wizard.binding.root.performClick()
        assertTrue(wizard.isFinishing)
    }
}
