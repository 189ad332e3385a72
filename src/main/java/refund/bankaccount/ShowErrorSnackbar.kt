/*
 * Action that shows a generic unknown-error snackbar over BankAccountActivity. The snackbar uses
 * the default dialog style, a red info icon and margins taken from the status-bar insets.
 */
package refund.bankaccount

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.core2.AppGlobals
import app.dialogs.BaseActivity
import app.insets.statusBarInsets
import app.layout.SnackbarMessage
import app.styles.defaultDialogStyle
import com.lorravo.feature.pass.refund.bankAccount.BankAccountActivity
import com.norvirio.android.R

class ShowErrorSnackbar : (BaseActivity) -> Unit {

    override operator fun invoke(dialog: BaseActivity) {
        // The cast throws ClassCastException if any other BaseActivity is passed in.
        val activity = dialog as BankAccountActivity
        SnackbarMessage(
            0,
            style = defaultDialogStyle(),
            message = ContextCompat.getString(activity, R.string.generic_error_unknown),
            icon = AppCompatResources.getDrawable(activity, R.drawable.design_ic_info_circle)!! to ContextCompat.getColor(activity, R.color.dsRed600),
            margins = AppGlobals.context().statusBarInsets(),
        ).show(activity)
    }
}
