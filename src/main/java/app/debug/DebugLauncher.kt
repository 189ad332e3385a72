/*
 * Turns a Context into an explicit Intent for DebugActivity, callable directly as a function.
 */
package app.debug

import android.content.Context
import android.content.Intent
import com.lorravo.feature.debug.presentation.DebugActivity

internal object DebugLauncher : (Context) -> Intent {

    override fun invoke(context: Context): Intent {
        return Intent(context, DebugActivity::class.java)
    }
}
