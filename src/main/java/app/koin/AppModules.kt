/*
 * Registers use case factories and view model definitions in one Koin module and loads it through
 * lazyModule when AppModules.loadModules reads it. Each factory builds a new instance on every
 * request, with constructor arguments resolved by get() from the Koin graph; four view models take
 * one value supplied at injection time.
 */
package app.koin

import app.normelin.NormeLinViewModel
import app.lanrilia.LanriLiaViewModel
import app.detail.TechnicalInfoViewModel
import emptypass.EmptyPassViewModel
import app.model.LanriLiaModel
import app.model.RechargeState
import app.model.LanriLiaInfoModel as TechnicalInfoModel
import app.notifications.PassListViewModel
import app.pass.menu.PassViewModel
import app.usecases.GetUserPassUC
import app.usecases.ProfileUseCase
import app.usecases.RemoteConverterPair
import app.usecases.RemoteServices
import app.usecases.ServiceAndMapper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import refund2.GetRefundStateDeps

// The module is built and loaded into Koin only once, on first access.
val lazyModule: Lazy<Unit> = lazy {

    // loadKoinModules adds to an already started Koin context, so Koin must be started before
    // loadModules runs.
    loadKoinModules(
        module {
            factory { RemoteServices(get(), get()) }
            factory { GetUserPassUC(get(), get()) }
            factory { ServiceAndMapper(get(), get()) }
            factory { ProfileUseCase(get(), get()) }
            factory { GetRefundStateDeps(get(), get()) }

            factory { RemoteConverterPair(get(), get()) }

            viewModel { EmptyPassViewModel(get(), get()) }

            // The Boolean comes from parametersOf at the injection site and becomes
            // PassViewModel's fifth constructor argument.
            viewModel { (flag: Boolean) ->
                PassViewModel(
                    get(), get(), get(), get(), flag, get()
                )
            }

            viewModel { (model: LanriLiaModel) -> LanriLiaViewModel(get(), model) }

            viewModel { PassListViewModel(get(), get()) }

            viewModel { (model: TechnicalInfoModel) ->
                TechnicalInfoViewModel(model)
            }

            viewModel { (state: RechargeState) ->
                NormeLinViewModel(state)
            }
        }
    )
}

object AppModules { fun loadModules() {
    // Reading value is what triggers the load; the Unit result is discarded.
    lazyModule.value
} }
