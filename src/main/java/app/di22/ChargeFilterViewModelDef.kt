package app.di22

import app.di.koin.DefinitionParams
import app.di.koin.KoinScope
import app.report.ui.ReportStepTroubleViewModel

/**
 * Builds ReportStepTroubleViewModel with no parameters and no dependencies.
 */
internal object ChargeFilterViewModelDef: Function2<KoinScope, DefinitionParams, ReportStepTroubleViewModel> {
   override fun invoke(`$this$viewModel`: KoinScope, parametersHolder: DefinitionParams): ReportStepTroubleViewModel {
             return ReportStepTroubleViewModel()
          }


}
