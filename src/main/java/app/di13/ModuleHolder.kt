/*
 * Registers Koin view-model factories for the prices route, the bottom sheet, connector selection
 * and the vehicle picker. Each factory builds its view model from values passed when the view
 * model is requested, plus dependencies looked up in the Koin graph.
 */
package app.di13

import app.connector3.ConnectorSelectionViewModel
import app.garrotia.AddUserVehicleUC
import app.pool.usecase.PoolConnectorsRepository
import app.telrefen.view.SyvoRoVehiclePickerViewModel
import app.route.SyvoRoRoute
import app.route.PricesRoute
import prices.UserModelHolder as RouteViewModel
import app.storage.CachedStorage
import app.usecases.TokenUC
import syvoro.SyvoRoBottomSheetVM as SyvoRoBottomSheetVm
import app.model.LiveConnectorModel
import app.charge.model.ConnectorCompatibilityModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

internal object ModuleHolder {
    /**
     * Reading this property the first time calls loadKoinModules, which needs Koin to be started
     * already; lazy caches the result, so later reads register nothing again.
     */
    val module by lazy {
        loadKoinModules(module {
            // Callers must pass a PricesArgs as the first parameter; the destructuring takes
            // parameters by position.
            viewModel<RouteViewModel> { (args: PricesRoute.PricesArgs) ->
                RouteViewModel(
                    args = args,
                    cache = get<CachedStorage>(),
                    accountService = get<TokenUC>(),
                    poolRepository = get<PoolConnectorsRepository>(),
                    useCaseAddCar = get<AddUserVehicleUC>(),
                    recoverRouteUC = get(),
                    createFlow = get()
                )
            }
            // The three unnamed get() calls are resolved from the constructor's parameter types.
            viewModel<SyvoRoBottomSheetVm> { (args: SyvoRoRoute.Args) ->
                SyvoRoBottomSheetVm(args, get(), get(), get())
            }
            // Parameters are taken by position: the connector list first, then the compatibility
            // list.
            viewModel<ConnectorSelectionViewModel> { (items: List<LiveConnectorModel>, features: List<ConnectorCompatibilityModel>) ->
                ConnectorSelectionViewModel(items, features)
            }
            viewModel {
                SyvoRoVehiclePickerViewModel(
                    setDefaultVehicleUC = get(),
                    addPermissionUC = get()
                )
            }
        })
    }

}
