/*
 * Handles a failed purchase. It always releases the owner's purchase guard and ignores a
 * cancellation by the user. For any other error, it shows the localized message in a light message
 * bar on PlusActivity with a retry action that starts the purchase again.
 */
package plus.presentation

import android.app.Activity
import app.core2.ResourceAccess
import app.dialogs.ActivityAction
import app.insets.statusBarInsets
import app.layout.MessageBar
import app.tasks.createLightPalette
import app.util.helpers.postTypedEvent
import com.adapty.errors.AdaptyError
import com.adapty.errors.AdaptyErrorCode
import com.lorravo.feature.plus.presentation.PlusActivity
import com.norvirio.android.R

class PurchaseErrorHandler(val owner: PlusViewModel, val activity: Activity) : Function1<AdaptyError, Unit> {

    override fun invoke(it: AdaptyError) {
        owner.purchaseInProgress = false
        // A purchase the user cancelled is not reported, so no bar appears in that case.
        if (it.adaptyErrorCode != AdaptyErrorCode.USER_CANCELED) {
            it.localizedMessage?.let { message ->
                postTypedEvent(PlusActivity::class, ActivityAction {
                    val plusActivity = it as PlusActivity
                    // The retry calls purchase on the PlusActivity's view model, passing the
                    // activity held by this handler. Because it goes through the same guard, the
                    // retry is ignored if another purchase has already started.
                    MessageBar(
                        0,
                        message,
                        palette = createLightPalette(),
                        actionText = ResourceAccess.getString(plusActivity, R.string.generic_actions_retry),
                        insets = statusBarInsets(plusActivity),
                        retryAction = {
                            plusActivity.viewModel.purchase(
                                activity
                            )
                        },
                        offset = 48
                    ).show(plusActivity)
                })
            }
        }
    }
}
