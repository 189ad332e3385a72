/*
 * Clears the wizard activity's canRate flag on any error. The throwable itself is ignored.
 */
package app.report.wizard

import com.lorravo.feature.report.activity.ReportWizardActivity

class ReportWizardErrorHandler(private val activity: ReportWizardActivity) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        activity.canRate = false

    }
}
