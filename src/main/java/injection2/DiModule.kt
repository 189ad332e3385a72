/*
 * Declares Koin bindings: a factory of ServiceBundle built by CheckinUseCaseFactory, and
 * LegendBottomSheetViewModel built by ViewModelFactory.
 */
package injection2

import legend2.LegendBottomSheetVM as LegendBottomSheetViewModel
import app.usecases.ServiceBundle
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

object DiModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.factory<ServiceBundle>(definition = CheckinUseCaseFactory)
        module.viewModel<LegendBottomSheetViewModel>(definition = ViewModelFactory)
    }
}
