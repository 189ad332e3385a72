/*
 * Builds a new ReportStepPoolViewModel with no dependencies, ignoring both the scope and any
 * parameters the caller passes.
 */
package app.di22

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.report.ui.ReportStepPoolViewModel

internal object ChargeFilterRepositoryDef: Function2<Scope, ParametersHolder, ReportStepPoolViewModel> {
   override fun invoke(`$this$viewModel`: Scope, parametersHolder: ParametersHolder): ReportStepPoolViewModel {
             return ReportStepPoolViewModel()
          }


}
