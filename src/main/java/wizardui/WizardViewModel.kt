package wizardui

import app.core2.AppGlobals
import app.drawing.PrefsHelper
import base.BaseViewModel
import destinations.WizardDestination
import org.json.JSONArray

/** The coach-mark screen's model. */
class WizardViewModel : BaseViewModel() {
    /**
     * Adds the steps of [wizards] to the "WIZARD" list of seen coach marks, which the map reads to drop its
     * legend and filter badges ("MapLegend", "MapFilter").
     */
    fun initializeWizard(wizards: List<WizardDestination.Item>) {
        val seen = PrefsHelper.getString(AppGlobals.prefs, KEY)?.let(::JSONArray) ?: JSONArray()
        val names = (0 until seen.length()).map(seen::getString)
        wizards.map { it.name }.filterNot { it in names }.distinct().forEach { seen.put(it) }
        PrefsHelper.putString(AppGlobals.prefs, KEY, seen.toString())
    }

    private companion object {
        const val KEY = "WIZARD"
    }
}
