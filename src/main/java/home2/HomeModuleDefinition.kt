/*
 * Registers a SearchMapViewModel factory on the module it is applied to; HomeModule passes this
 * object as its declaration, so it runs when that module is first built.
 */
package home2

import app.cache.FiltersCache
import app.expensereport.screen.SearchMapViewModel
import app.pool2.PoolsForMapUseCase
import app.storage.Storage
import app.usecases.places.SavePlacesAsHistoryUC
import com.lorravo.feature.home.presentation.BottomSheetViewModel
import org.koin.core.module.Module
import org.koin.androidx.viewmodel.dsl.viewModel

object HomeModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        // The caller must supply the bottom sheet view model as a parameter, and the other four
        // dependencies resolve from the container.
        module.viewModel { (bottomSheetViewModel: BottomSheetViewModel) ->
            SearchMapViewModel(
                bottomSheetViewModel,
                get<FiltersCache>(),
                get<PoolsForMapUseCase>(),
                get<SavePlacesAsHistoryUC>(),
                get<Storage>(),
            )
        }
    }
}
