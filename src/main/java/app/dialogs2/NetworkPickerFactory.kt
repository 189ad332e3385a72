/*
 * Builds an intent for NetworkPickerDialog by handing the given context and that dialog class to
 * IntentFactory.
 */
package app.dialogs2

import android.content.Context
import app.presentation.sheets.IntentFactory
import com.lorravo.core.presentation.dialogs.pickers.NetworkPickerDialog

object NetworkPickerFactory : (Context) -> Any {

    override fun invoke(context: Context): Any {
        return IntentFactory.createIntent(context, NetworkPickerDialog::class.java)
    }
}
