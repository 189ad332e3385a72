package percentsheet

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/** The percent sheet's view model, built with the fraction the sheet opened with; loaded once, on first read. */
object PercentSheetModule {
    val module by lazy {
        loadKoinModules(module {
            viewModel { (value: Float) -> PercentViewModel(value) }
        })
    }
}
