package networks

import android.content.Context
import android.content.Intent
import com.lorravo.core.presentation.dialogs.pickers.NetworkPickerDialog

/** Opens the list of charging networks. */
object NetworksIntentFactory : (Context) -> Intent {
    override fun invoke(context: Context) = Intent(context, NetworkPickerDialog::class.java)
}
