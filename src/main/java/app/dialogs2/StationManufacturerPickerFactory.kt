/*
 * Builds an intent for StationManufacturerPickerDialog by handing the given context and that
 * dialog class to IntentFactory.
 */
package app.dialogs2

import android.content.Context
import app.presentation.sheets.IntentFactory
import com.lorravo.core.presentation.dialogs.pickers.StationManufacturerPickerDialog

object StationManufacturerPickerFactory : (Context) -> Any {

    override fun invoke(context: Context): Any {
        return IntentFactory.createIntent(context, StationManufacturerPickerDialog::class.java)
    }
}
