/*
 * Builds a ReportStepAdviceViewModel around a ReportViewModel that the caller must pass as the
 * first Koin parameter.
 */
package app.di22

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.report.step.ReportViewModel
import app.report.ui.ReportStepAdviceViewModel

internal object ChargeDetailStateViewModelDef: Function2<Scope, ParametersHolder, ReportStepAdviceViewModel> {
   override fun invoke(`$this$viewModel`: Scope, parametersHolder: ParametersHolder): ReportStepAdviceViewModel {
             // Destructuring reads parameter 0 as a ReportViewModel, so resolution throws if no
             // parameter is passed or the first one has another type.
             val (reportViewModel: ReportViewModel) = parametersHolder
    return ReportStepAdviceViewModel(reportViewModel)
          }


}
