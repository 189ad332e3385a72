/*
 * Handles the primary button of an info dialog. Inside the dismissal action it finds the step
 * shown on the activity's current wizard page and maps it to an analytics step. It then tracks
 * that step and closes the activity with an OK result.
 */
package belnotia

import android.app.Activity
import app.analytics.events.FeedbackStepEvent
import app.dialogs.BaseComposeDialog
import app.dialogs2.InfoRoute
import com.lorravo.feature.feedback.presentation.create.BelnoTiaActivity
import feedback.pages.FeedbackStepConnectorTypeVM
import feedback.pages.FeedbackStepDurationVM
import feedback.pages.FeedbackStepTimeVM
import feedback.pages.FeedbackStepVehicleVM
import feedback.pages.FeedbackStep as IFeedbackPageViewModel

class FeedbackDialogListener(private val activity: BelnoTiaActivity) : InfoRoute.InfoListener {
    override fun onPrimaryClick(dialog: BaseComposeDialog) {
        dialog.dismissWithAction {
            val currentIndex = activity.state.currentPage.value
            // The item at the current page index is cast to the step interface, so an item that is
            // not a step fails with ClassCastException.
            val currentStep = activity.state.items.value[currentIndex] as IFeedbackPageViewModel
            // Only four step view model types are mapped. Any other step throws before tracking,
            // so no result is set and the activity is not finished.
            val step = when (currentStep) {
                is FeedbackStepConnectorTypeVM -> FeedbackStepEvent.Step.Connector
                is FeedbackStepTimeVM -> FeedbackStepEvent.Step.Charge_Date
                is FeedbackStepDurationVM -> FeedbackStepEvent.Step.Duration
                is FeedbackStepVehicleVM -> FeedbackStepEvent.Step.Vehicle
                else -> throw NoWhenBranchMatchedException()
            }

            FeedbackStepEvent(step).track()
            // The result is set before finish so the caller receives RESULT_OK.
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
