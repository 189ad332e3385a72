/*
 * Action for EditActivity that shows a success dialog with only the given message, then tells the
 * activity a dialog is shown.
 */
package app.evrero

import app.dialogs.BaseActivity
import app.dialogs2.InfoRoute
import com.lorravo.feature.pool.edit.presentation.EditActivity
import navigation.Navigator

class SnackbarMessageAction(private val message: String) : (BaseActivity) -> Unit {
    override fun invoke(activity: BaseActivity) {
        // Throws for any activity other than an EditActivity.
        activity as EditActivity

        Navigator
            .from(activity)
            .navigate(
                InfoRoute.route,
                successDialog(message = message),
                DialogLifecycleAdapter(),
                false
            )

        activity.onDialogShown()

    }
}
