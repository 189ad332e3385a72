/*
 * Supplies a (Context) -> Any? creator that asks IntentFactory for an intent opening the info
 * dialog.
 */
package app.dialogs2

import android.content.Context
import app.presentation.sheets.IntentFactory
import com.lorravo.core.dialogs.info.InfoDialog

internal object InfoDialogCreator : (Context) -> Any? {
    override operator fun invoke(context: Context) =
        IntentFactory.createIntent(context, InfoDialog::class.java)
}
