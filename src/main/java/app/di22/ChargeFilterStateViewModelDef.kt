/*
 * Builds a ReportPoolDateViewModel from two view models that the caller passes as Koin parameters.
 */
package app.di22

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.report.ui.ReportPoolDateViewModel
import app.report.ui.ReportStepPoolViewModel
import app.report.ui.ReportStepTroubleViewModel

internal object ChargeFilterStateViewModelDef: Function2<Scope, ParametersHolder, ReportPoolDateViewModel> {
   override fun invoke(`$this$viewModel`: Scope, parametersHolder: ParametersHolder): ReportPoolDateViewModel {
             // The caller must pass the trouble view model first and the pool view model second,
             // while the constructor takes them in the opposite order. Passing them in another
             // order makes the typed destructuring fail.
             val (troubleViewModel: ReportStepTroubleViewModel, stepPoolViewModel: ReportStepPoolViewModel) = parametersHolder
    return ReportPoolDateViewModel(stepPoolViewModel, troubleViewModel)
          }


}
