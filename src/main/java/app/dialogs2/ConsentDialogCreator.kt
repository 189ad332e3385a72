/*
 * Supplies a (Context) -> Any? creator that asks IntentFactory for an intent opening the consent
 * dialog.
 */
package app.dialogs2

import android.content.Context
import app.presentation.sheets.IntentFactory
import com.lorravo.core.presentation.dialogs.conditions.ConsentDialog

internal object ConsentDialogCreator : (Context) -> Any? {
    override operator fun invoke(context: Context) =
        IntentFactory.createIntent(context, ConsentDialog::class.java)
}
