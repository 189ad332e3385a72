/*
 * Builds a ReportStepsViewModel from three caller-supplied step view models. The parameters must
 * come in the order not-working, not-accessible, advice, because typed destructuring fails on a
 * mismatch.
 */
package app.di22

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.report.ui.ReportStepAdviceViewModel
import app.report.ui.ReportStepNotAccessibleViewModel
import app.report.ui.ReportStepNotWorkingViewModel
import app.report.ui.ReportStepsViewModel

internal object ChargeSessionViewModelDef: Function2<Scope, ParametersHolder, ReportStepsViewModel> {
   override fun invoke(`$this$viewModel`: Scope, parametersHolder: ParametersHolder): ReportStepsViewModel {
             val (notWorkingViewModel: ReportStepNotWorkingViewModel, notAccessibleViewModel: ReportStepNotAccessibleViewModel, adviceViewModel: ReportStepAdviceViewModel) = parametersHolder
    return ReportStepsViewModel(notWorkingViewModel, notAccessibleViewModel, adviceViewModel)
          }


}
