/*
 * Handles the primary button of an info dialog shown by the report wizard. Once the dialog is
 * dismissed, it reports which step the user was on and then closes the activity with a success
 * result. The current step index selects the step view model, and that model's concrete type
 * decides the analytics submit type.
 */
package app.report.wizard

import android.app.Activity
import app.analytics.events.ReportSubmitEvent
import app.dialogs.BaseComposeDialog
import app.dialogs2.InfoRoute
import app.report.ui.IReportPageViewModel
import app.report.ui.ReportStepAdvice
import app.report.ui.ReportStepMain
import app.report.ui.ReportStepNotAccessible
import app.report.ui.ReportStepNotWorking
import app.report.ui.ReportStepPool
import app.report.ui.ReportStepTrouble
import com.lorravo.feature.report.activity.ReportWizardActivity

class ReportWizardDialogListener(private val activity: ReportWizardActivity) : InfoRoute.InfoListener {
    override fun onPrimaryClick(dialog: BaseComposeDialog) {
        dialog.dismissWithAction {
            val stepIndex = activity.state.currentStepIndex.value
            // The NotAccessible and NotWorking steps both map to Reason_type. The cast throws if
            // the current step is not an IReportPageViewModel.
            val type = when(activity.state.steps.value[stepIndex] as IReportPageViewModel) {
                is ReportStepAdvice -> ReportSubmitEvent.Type.Only_Comment
                is ReportStepTrouble -> ReportSubmitEvent.Type.Incident_Date
                is ReportStepMain -> ReportSubmitEvent.Type.Reasons
                is ReportStepNotAccessible -> ReportSubmitEvent.Type.Reason_type
                is ReportStepNotWorking -> ReportSubmitEvent.Type.Reason_type
                is ReportStepPool -> ReportSubmitEvent.Type.Operator_Reported
            }
            // The event is sent before finish, while the activity is still alive.
            ReportSubmitEvent(type).send()
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
