/*
 * Supplies a (Context) -> Any? creator that asks IntentFactory for an intent opening the vehicle
 * version picker dialog.
 */
package app.dialogs2

import android.content.Context
import app.presentation.sheets.IntentFactory
import com.lorravo.core.presentation.dialogs.pickers.VehicleVersionPickerDialog

internal object VehicleVersionPickerCreator : (Context) -> Any? {
    override operator fun invoke(context: Context) =
        IntentFactory.createIntent(context, VehicleVersionPickerDialog::class.java)
}
