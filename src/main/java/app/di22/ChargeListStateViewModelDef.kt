/*
 * Builds a ReportStepMainViewModel around a ReportViewModel that the caller must pass as the first
 * Koin parameter.
 */
package app.di22

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.report.step.ReportViewModel
import app.report.ui.ReportStepMainViewModel

internal object ChargeListStateViewModelDef: Function2<Scope, ParametersHolder, ReportStepMainViewModel> {
   override fun invoke(`$this$viewModel`: Scope, parametersHolder: ParametersHolder): ReportStepMainViewModel {
             val (reportViewModel: ReportViewModel) = parametersHolder
    return ReportStepMainViewModel(reportViewModel)
          }


}
