/*
 * Lets code that takes a (Context) -> Intent get the view starter screen's intent by invoking this
 * object.
 */
package com.lorravo.feature.telreFen.presentation.view.starter

import android.content.Context
import android.content.Intent

/** Builds the intent that opens [TelreFenViewStarterActivity]. */
internal object TelreFenViewStarterIntentFactory : (Context) -> Intent {
    /**
     * Only the target class is set; the intent carries no extras or flags.
     */
    override fun invoke(it: Context) = Intent(it, TelreFenViewStarterActivity::class.java)
}
