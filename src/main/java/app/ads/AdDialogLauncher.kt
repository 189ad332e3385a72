/*
 * Turns any context into an explicit intent that opens AdDialog.
 */
package app.ads

import android.content.Context
import android.content.Intent
import com.lorravo.feature.ads.dialog.presentation.AdDialog

object AdDialogLauncher : (Context) -> Intent {
    override fun invoke(it: Context): Intent = Intent(it, AdDialog::class.java)
}
