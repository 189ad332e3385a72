/*
 * Koin definitions for the home feature. Factory entries give a new instance on every lookup,
 * while viewModel entries are tied to the owner's view model scope. Constructor arguments written
 * as get() are resolved by type from the graph.
 */
package app.home.di

import app.di.factories.ArchiveListUseCaseFactory
import app.di.factories.ArchiveUseCaseFactory
import app.usecases.ApiAndMapper
import app.usecases.ChargeServiceWithDispatcher
import app.usecases.ChargeStationApiBundle
import com.lorravo.feature.home.presentation.BottomSheetViewModel
import com.lorravo.feature.home.presentation.HomeViewModel
import energy.DetailsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Two HomeViewModel entries exist. One takes only a BottomSheetViewModel, and the other also a
 * DetailsViewModel. Both take these from parameters passed at lookup, so callers must supply them
 * in that order.
 */
val HomeModuleDefinition: Module.() -> Unit = {
    factory { ChargeStationApiBundle(get(), get()) }
    viewModel { DetailsViewModel(get(), get(), get(), get(), get()) }
    viewModel { BottomSheetViewModel() }
    factory { ChargeServiceWithDispatcher(get(), get()) }
    factory { ApiAndMapper(get(), get()) }
    factory(definition = ArchiveUseCaseFactory)
    factory(definition = ArchiveListUseCaseFactory)
    viewModel { (settings: BottomSheetViewModel) -> home.HomeViewModel(settings, get(), get(), get(), get(), get(), get()) }

    viewModel { (settings: BottomSheetViewModel, Details: DetailsViewModel) ->
        HomeViewModel(
            settings,
            Details,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
}
