/*
 * Supplies a (Context) -> Any? creator that asks IntentFactory for an intent opening the loading
 * dialog.
 */
package app.dialogs2

import android.content.Context
import app.presentation.sheets.IntentFactory
import com.lorravo.core.dialogs.loading.LoadingDialog

internal object LoadingDialogCreator : (Context) -> Any? {
    override operator fun invoke(context: Context) =
        IntentFactory.createIntent(context, LoadingDialog::class.java)
}
