package app.di22

import app.di.koin.DefinitionParams
import app.di.koin.KoinScope
import app.report.ui.ReportStepNotAccessibleViewModel

/**
 * Builds ReportStepNotAccessibleViewModel with no parameters and no dependencies.
 */
internal object TariffRepositoryDef: Function2<KoinScope, DefinitionParams, ReportStepNotAccessibleViewModel> {
   override fun invoke(`$this$viewModel`: KoinScope, parametersHolder: DefinitionParams): ReportStepNotAccessibleViewModel {
             return ReportStepNotAccessibleViewModel()
          }


}
