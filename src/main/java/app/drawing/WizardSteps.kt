package app.drawing

import app.core2.AppGlobals
import org.json.JSONArray

/** The app's wizard-step store: the "WIZARD" preference holds a JSON array of the steps seen. */
object WizardSteps {
    /** Marks [step] as seen, so its hint badge is no longer shown. */
    fun markSeen(step: String) {
        val steps = JSONArray(PrefsHelper.read(AppGlobals.prefs, "WIZARD") ?: "[]")
        if ((0 until steps.length()).none { steps.optString(it) == step })
            PrefsHelper.putString(AppGlobals.prefs, "WIZARD", steps.put(step).toString())
    }
}
