/*
 * Switches the report wizard's step pool view model into the loading status when invoked.
 */
package app.report.wizard

import app.ui.ComposeStatusViewLoading
import com.lorravo.feature.report.activity.ReportWizardActivity

class CanRateCheckContinuation(private val activity: ReportWizardActivity) {
    fun invoke() {
        val viewModel = activity.stepPoolViewModel.value
        viewModel.status.value = ComposeStatusViewLoading
    }
}
