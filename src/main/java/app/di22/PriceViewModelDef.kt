/*
 * Builds a new ReportStepNotWorkingViewModel with no dependencies, ignoring both the scope and any
 * parameters the caller passes.
 */
package app.di22

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.report.ui.ReportStepNotWorkingViewModel

internal object PriceViewModelDef: Function2<Scope, ParametersHolder, ReportStepNotWorkingViewModel> {
   override fun invoke(`$this$viewModel`: Scope, parametersHolder: ParametersHolder): ReportStepNotWorkingViewModel {
             return ReportStepNotWorkingViewModel()
          }


}
