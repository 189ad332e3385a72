/*
 * Builds a new ReportStepTroubleViewModel with no dependencies, ignoring both the scope and any
 * parameters the caller passes.
 */
package app.di22

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.report.ui.ReportStepTroubleViewModel

internal object ChargeFilterViewModelDef: Function2<Scope, ParametersHolder, ReportStepTroubleViewModel> {
   override fun invoke(`$this$viewModel`: Scope, parametersHolder: ParametersHolder): ReportStepTroubleViewModel {
             return ReportStepTroubleViewModel()
          }


}
