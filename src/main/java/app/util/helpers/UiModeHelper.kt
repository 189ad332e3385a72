/*
 * Looks up the platform UiModeManager through a context's system services.
 */
package app.util.helpers

import android.app.UiModeManager
import android.content.Context

object UiModeHelper {
    fun getUiModeManager(context: Context): UiModeManager =
        context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
}
