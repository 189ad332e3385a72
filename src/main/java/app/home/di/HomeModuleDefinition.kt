package app.home.di

import app.usecases.ChargeStationApiBundle
import com.lorravo.feature.home.presentation.BottomSheetViewModel
import com.lorravo.feature.home.presentation.HomeViewModel
import energy.DetailsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * The ChargeStationApiBundle factory gives a new bundle on each request.
 */
val HomeModuleDefinition: Module.() -> Unit = {
    factory { ChargeStationApiBundle(get(), get()) }
    viewModel { DetailsViewModel(get(), get(), get(), get(), get()) }
    viewModel { BottomSheetViewModel() }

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
