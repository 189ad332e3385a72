/*
 * Supplies a (Context) -> Any? creator that asks IntentFactory for an intent opening the connector
 * type picker dialog.
 */
package app.dialogs2

import android.content.Context
import app.presentation.sheets.IntentFactory
import com.lorravo.core.dialogs.pickers.ConnectorTypePickerDialog

internal object ConnectorTypePickerCreator : (Context) -> Any? {
    override operator fun invoke(context: Context) =
        IntentFactory.createIntent(context, ConnectorTypePickerDialog::class.java)
}
