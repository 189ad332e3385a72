/*
 * Boolean callback that copies each received value straight into the wizard activity's canRate
 * flag.
 */
package app.report.wizard

import com.lorravo.feature.report.activity.ReportWizardActivity

class ReportWizardFlagSetter(private val activity: ReportWizardActivity) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        activity.canRate = value
    }
}
