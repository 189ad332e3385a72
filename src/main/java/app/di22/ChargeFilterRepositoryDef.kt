package app.di22

import app.di.koin.DefinitionParams
import app.di.koin.KoinScope
import app.report.ui.ReportStepPoolViewModel

/**
 * Builds ReportStepPoolViewModel with no parameters and no dependencies.
 */
internal object ChargeFilterRepositoryDef: Function2<KoinScope, DefinitionParams, ReportStepPoolViewModel> {
   override fun invoke(`$this$viewModel`: KoinScope, parametersHolder: DefinitionParams): ReportStepPoolViewModel {
             return ReportStepPoolViewModel()
          }


}
