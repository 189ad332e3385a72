/*
 * Supplies a (Context) -> Any? creator that asks IntentFactory for an intent opening the country
 * picker dialog.
 */
package app.dialogs2

import android.content.Context
import app.presentation.sheets.IntentFactory
import com.lorravo.core.dialogs.pickers.CountryPickerDialog

internal object CountryPickerCreator : (Context) -> Any? {
    override operator fun invoke(context: Context) =
        IntentFactory.createIntent(context, CountryPickerDialog::class.java)
}
