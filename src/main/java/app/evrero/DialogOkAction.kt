/*
 * Action for EditActivity that shows a success dialog with the given message and an OK button. It
 * hands onConfirm to the dialog's listener, then tells the activity that a dialog is shown.
 */
package app.evrero

import app.dialogs.BaseActivity
import app.dialogs2.InfoRoute
import app.core2.AppGlobals
import com.lorravo.feature.pool.edit.presentation.EditActivity
import com.norvirio.android.R
import navigation.Navigator

class DialogOkAction(
    private val message: String,
    private val onConfirm: () -> Unit,
) : (BaseActivity) -> Unit {
    override fun invoke(activity: BaseActivity) {
        // Throws unless the activity is an EditActivity; the cast also gives the later
        // onDialogShown call the EditActivity type.
        activity as EditActivity

        val okText = AppGlobals.application.getStringRes(R.string.generic_actions_ok)

        Navigator
            .from(activity)
            .navigate(
                InfoRoute.route,
                successDialog(
                    message = message,
                    positiveText = okText,
                ),
                DialogActionListener(onConfirm),
                false
            )

        activity.onDialogShown()
    }
}
