/*
 * Sets the wizard activity's step pool view model status to success, replacing whatever status it
 * held.
 */
package app.report.wizard

import app.ui.ComposeStatusSuccess
import com.lorravo.feature.report.activity.ReportWizardActivity

class CanRateErrorContinuation(private val activity: ReportWizardActivity) {
    fun invoke() {
        val viewModel = activity.stepPoolViewModel.value
        viewModel.status.value = ComposeStatusSuccess
    }
}
