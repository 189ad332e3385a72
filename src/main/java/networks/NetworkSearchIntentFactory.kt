package networks

import android.content.Context
import android.content.Intent
import com.lorravo.core.presentation.dialogs.pickers.NetworkPickerDialog

/** Opens the network list with its search field. */
object NetworkSearchIntentFactory : (Context) -> Intent {
    override fun invoke(context: Context) = Intent(context, NetworkPickerDialog::class.java)
}
