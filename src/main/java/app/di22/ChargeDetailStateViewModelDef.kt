package app.di22

import app.di.koin.DefinitionParams
import app.di.koin.KoinScope
import app.report.step.ReportViewModel
import app.report.ui.ReportStepAdviceViewModel

/**
 * Builds ReportStepAdviceViewModel around a ReportViewModel that the caller passes as the only
 * parameter.
 */
internal object ChargeDetailStateViewModelDef: Function2<KoinScope, DefinitionParams, ReportStepAdviceViewModel> {
   override fun invoke(`$this$viewModel`: KoinScope, parametersHolder: DefinitionParams): ReportStepAdviceViewModel {
             val (reportViewModel: ReportViewModel) = parametersHolder
    return ReportStepAdviceViewModel(reportViewModel)
          }


}
