package v10

import app.core2.AppGlobals
import app.drawing.PrefsHelper
import org.json.JSONArray

/** The app's wizard-step store (shrunk under ktor.http's package name): the "WIZARD" preference holds a JSON array of the steps seen. */
object r0_2 {
    /** Marks [step] as seen, so its hint badge is no longer shown. */
    fun c(step: String) {
        val steps = JSONArray(PrefsHelper.read(AppGlobals.prefs, "WIZARD") ?: "[]")
        if ((0 until steps.length()).none { steps.optString(it) == step })
            PrefsHelper.putString(AppGlobals.prefs, "WIZARD", steps.put(step).toString())
    }
}
