/*
 * Registers use cases and screen view models with Koin, as a function applied to a Module so that
 * ModuleLoader can pass it as a module declaration. Entries made with factoryOf or factory give a
 * new instance on every request. Entries made with viewModelOf or viewModel give instances tied to
 * the asking screen's view model store. Constructor references let Koin resolve each constructor
 * parameter from the graph. So every type those constructors need must be registered in this
 * module or another loaded module, or resolution fails when the instance is first requested.
 */
package app.di5

import app.usecases.SupportArticlesHolder
import app.usecases.SetDistanceUnitUseCase
import app.usecases.VehicleServiceHolder
import app.usecases.RouteFlowFactory
import app.usecases.DispatchedFlowFactory
import app.usecases.DispatchedRouteStopsFilter
import app.usecases.DispatchedChargeStopsRouteStopsMapper
import app.usecases.UserCacheDeps
import app.usecases.RouteRatingApiConfig
import app.usecases.UserSessionDeps
import app.usecases.StationApiHolder
import app.pool2.GetPoolsForRouteAndCacheIconsUC
import telsano.TelsaNoViewModel
import network.add.AddNetworkScreen
import app.map.RouteMapViewModel
import app.editor.FormatterViewModel
import app.route.save.SaveActionsBottomSheetVM
import plus.fragment.PlusFragmentViewModel
import app.route.rating.RatingViewModel
import app.route.planner.ArchiveController
import app.route.planner.RouteMapContainerViewModel
import routelist.ui.RoutesViewModel
import app.routeplanner.FormViewModel
import app.talvevan.RouteSettingsViewModel
import planner.MapFragmentVM
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.androidx.viewmodel.dsl.viewModel
import app.model.ArchiveOptions
import app.model.SavedRouteModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf

object KoinModuleSetup : (Module) -> Unit {
    override fun invoke(module: Module) {
        with(module) {
            // Each factoryOf call resolves every parameter of the referenced constructor with
            // get() at creation time.
            factoryOf(::SupportArticlesHolder)
            factoryOf(::SetDistanceUnitUseCase)
            factoryOf(::VehicleServiceHolder)
            factoryOf(::RouteFlowFactory)
            factoryOf(::DispatchedFlowFactory)
            factoryOf(::DispatchedRouteStopsFilter)
            factoryOf(::DispatchedChargeStopsRouteStopsMapper)
            factoryOf(::UserCacheDeps)
            factoryOf(::RouteRatingApiConfig)
            factoryOf(::UserSessionDeps)
            factoryOf(::StationApiHolder)
            factoryOf(::GetPoolsForRouteAndCacheIconsUC)
            // viewModelOf resolves constructor parameters the same way, but caches the instance
            // per view model owner.
            viewModelOf(::TelsaNoViewModel)
            viewModelOf(::AddNetworkScreen)
            viewModelOf(::RouteMapViewModel)
            viewModelOf(::FormatterViewModel)
            viewModelOf(::SaveActionsBottomSheetVM)
            viewModelOf(::PlusFragmentViewModel)
            viewModelOf(::RatingViewModel)
            factory<ArchiveController>(definition = ArchiveControllerDefinition)
            viewModel<RouteMapContainerViewModel>(definition = ArchiveSyncDefinition)
            viewModelOf(::RoutesViewModel)
            viewModelOf(::FormViewModel)
            viewModelOf(::RouteSettingsViewModel)
            // The first three values come positionally from the parameters given at the injection
            // site, in the order form, savedRoute, map. The other three are resolved from the
            // graph, so callers must supply exactly those three, in that order.
            viewModel { (form: ArchiveOptions?, savedRoute: SavedRouteModel?, map: RouteMapViewModel) -> MapFragmentVM(form, savedRoute, map, get(), get(), get()) }
        }
    }
}
