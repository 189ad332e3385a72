/*
 * Supplies a (Context) -> Any? creator that asks IntentFactory for an intent opening the vehicle
 * model picker dialog.
 */
package app.dialogs2

import android.content.Context
import app.presentation.sheets.IntentFactory
import com.lorravo.core.presentation.dialogs.pickers.VehicleModelPickerDialog

internal object VehicleModelPickerCreator : (Context) -> Any? {
    override operator fun invoke(context: Context) =
        IntentFactory.createIntent(context, VehicleModelPickerDialog::class.java)
}
