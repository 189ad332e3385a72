/*
 * Builds a new ReportStepNotAccessibleViewModel with no dependencies, ignoring both the scope and
 * any parameters the caller passes.
 */
package app.di22

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.report.ui.ReportStepNotAccessibleViewModel

internal object TariffRepositoryDef: Function2<Scope, ParametersHolder, ReportStepNotAccessibleViewModel> {
   override fun invoke(`$this$viewModel`: Scope, parametersHolder: ParametersHolder): ReportStepNotAccessibleViewModel {
             return ReportStepNotAccessibleViewModel()
          }


}
