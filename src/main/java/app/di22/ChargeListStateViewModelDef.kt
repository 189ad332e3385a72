package app.di22

import app.di.koin.DefinitionParams
import app.di.koin.KoinScope
import app.report.step.ReportViewModel
import app.report.ui.ReportStepMainViewModel

/**
 * Builds ReportStepMainViewModel around a ReportViewModel that the caller passes as the only
 * parameter.
 */
internal object ChargeListStateViewModelDef: Function2<KoinScope, DefinitionParams, ReportStepMainViewModel> {
   override fun invoke(`$this$viewModel`: KoinScope, parametersHolder: DefinitionParams): ReportStepMainViewModel {
             val (reportViewModel: ReportViewModel) = parametersHolder
    return ReportStepMainViewModel(reportViewModel)
          }


}
