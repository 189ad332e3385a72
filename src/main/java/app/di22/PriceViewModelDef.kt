package app.di22

import app.di.koin.DefinitionParams
import app.di.koin.KoinScope
import app.report.ui.ReportStepNotWorkingViewModel

/**
 * Builds ReportStepNotWorkingViewModel with no parameters and no dependencies.
 */
internal object PriceViewModelDef: Function2<KoinScope, DefinitionParams, ReportStepNotWorkingViewModel> {
   override fun invoke(`$this$viewModel`: KoinScope, parametersHolder: DefinitionParams): ReportStepNotWorkingViewModel {
             return ReportStepNotWorkingViewModel()
          }


}
