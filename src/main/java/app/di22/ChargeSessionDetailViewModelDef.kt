/*
 * Builds a ReportStepViewModel from three view models that the caller passes in the order main,
 * steps, pool date.
 */
package app.di22

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.report.step.ReportStepViewModel
import app.report.ui.ReportPoolDateViewModel
import app.report.ui.ReportStepMainViewModel
import app.report.ui.ReportStepsViewModel

internal object ChargeSessionDetailViewModelDef: Function2<Scope, ParametersHolder, ReportStepViewModel> {
   override fun invoke(`$this$viewModel`: Scope, parametersHolder: ParametersHolder): ReportStepViewModel {
             // If these come from AppModule, the caller must resolve them first.
             // ReportStepsViewModel needs three step view models of its own, and
             // ReportPoolDateViewModel needs the trouble and pool view models.
             val (mainViewModel: ReportStepMainViewModel, stepsViewModel: ReportStepsViewModel, poolDateViewModel: ReportPoolDateViewModel) = parametersHolder
    return ReportStepViewModel(mainViewModel, stepsViewModel, poolDateViewModel)
          }


}
