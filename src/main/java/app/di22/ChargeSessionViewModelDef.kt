package app.di22

import app.di.koin.DefinitionParams
import app.di.koin.KoinScope
import app.report.ui.ReportStepAdviceViewModel
import app.report.ui.ReportStepNotAccessibleViewModel
import app.report.ui.ReportStepNotWorkingViewModel
import app.report.ui.ReportStepsViewModel

/**
 * Builds ReportStepsViewModel from three view models the caller passes in as parameters.
 */
internal object ChargeSessionViewModelDef: Function2<KoinScope, DefinitionParams, ReportStepsViewModel> {
   override fun invoke(`$this$viewModel`: KoinScope, parametersHolder: DefinitionParams): ReportStepsViewModel {
             // The three parameters are read by position, so the caller must pass them in exactly
             // this order.
             val (notWorkingViewModel: ReportStepNotWorkingViewModel, notAccessibleViewModel: ReportStepNotAccessibleViewModel, adviceViewModel: ReportStepAdviceViewModel) = parametersHolder
    return ReportStepsViewModel(notWorkingViewModel, notAccessibleViewModel, adviceViewModel)
          }


}
