/*
 * Bundles the not-working, not-accessible and advice steps into one ViewModel. Each is exposed as
 * its step interface, so callers see only that interface's members.
 */
package app.report.ui

import androidx.lifecycle.ViewModel

class ReportStepsViewModel(
    reportStepNotWorkingVM: ReportStepNotWorkingViewModel,
    reportStepNotAccessibleVM: ReportStepNotAccessibleViewModel,
    reportStepAdviceVM: ReportStepAdviceViewModel
) : ViewModel() {

    val notWorkingStep: ReportStepNotWorking = reportStepNotWorkingVM

    val notAccessibleStep: ReportStepNotAccessible = reportStepNotAccessibleVM

    val adviceStep: ReportStepAdvice = reportStepAdviceVM
}
