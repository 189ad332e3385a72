/*
 * Builds an intent for CurrentTypePickerDialog by handing the given context and that dialog class
 * to IntentFactory.
 */
package app.dialogs2

import android.content.Context
import app.presentation.sheets.IntentFactory
import com.lorravo.core.dialogs.pickers.CurrentTypePickerDialog

object CurrentTypePickerFactory : (Context) -> Any {

    override fun invoke(context: Context): Any {
        return IntentFactory.createIntent(context, CurrentTypePickerDialog::class.java)
    }
}
