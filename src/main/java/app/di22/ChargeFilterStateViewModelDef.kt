package app.di22

import app.di.koin.DefinitionParams
import app.di.koin.KoinScope
import app.report.ui.ReportPoolDateViewModel
import app.report.ui.ReportStepPoolViewModel
import app.report.ui.ReportStepTroubleViewModel

/**
 * Parameters arrive as trouble then pool, but the constructor takes pool first, so the order is
 * swapped here on purpose.
 */
internal object ChargeFilterStateViewModelDef: Function2<KoinScope, DefinitionParams, ReportPoolDateViewModel> {
   override fun invoke(`$this$viewModel`: KoinScope, parametersHolder: DefinitionParams): ReportPoolDateViewModel {
             val (troubleViewModel: ReportStepTroubleViewModel, stepPoolViewModel: ReportStepPoolViewModel) = parametersHolder
    return ReportPoolDateViewModel(stepPoolViewModel, troubleViewModel)
          }


}
