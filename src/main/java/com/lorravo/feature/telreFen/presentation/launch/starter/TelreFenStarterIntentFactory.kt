/*
 * Lets code that takes a (Context) -> Intent get the starter screen's intent by invoking this
 * object.
 */
package com.lorravo.feature.telreFen.presentation.launch.starter

import android.content.Context
import android.content.Intent

/** Builds the intent that opens [TelreFenStarterActivity]. */
internal object TelreFenStarterIntentFactory : (Context) -> Intent {
    /**
     * Only the target class is set; the intent carries no extras or flags.
     */
    override fun invoke(it: Context) = Intent(it, TelreFenStarterActivity::class.java)
}
