/*
 * Exposes the pool step, plus a trouble step under the name dateStep, through one ViewModel.
 */
package app.report.ui

import androidx.lifecycle.ViewModel

class ReportPoolDateViewModel(
    reportStepPoolVM: ReportStepPoolViewModel,
    reportStepDateVM: ReportStepTroubleViewModel
) : ViewModel() {

    val poolStep = reportStepPoolVM

    val dateStep = reportStepDateVM

}
