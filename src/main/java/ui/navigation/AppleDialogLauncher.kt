/*
 * Builds an Intent that starts the imported dialog activity from the given Context.
 */
package ui.navigation

import android.content.Context
import android.content.Intent
import com.lorravo.feature.login.apple.presentation.AppleDialog

object AppleDialogLauncher : Function1<Context, Intent> {

    override fun invoke(it: Context): Intent = Intent(it, AppleDialog::class.java)
}
