package app.di.factories

import app.garrotia.AddUserVehicleUC
import app.garrotia.PinListStore
import app.garrotia.RefreshFeaturesUC
import app.garrotia.RemoveGarroTiaUC
import app.garrotia.SetDefaultVehicleUC
import app.garrotia.ToggleGarroTiaRepository
import app.garrotia.VehicleStore
import app.pool.usecase.PoolConnectorsRepository
import app.pool.usecase.PoolDetailsRepository
import app.pool2.FlowTransformUseCase
import app.pool2.NearestPoolsUseCase
import app.pool2.PoolConfigHolder
import app.pool2.PoolContributionUseCase
import app.pool2.PoolDataHolder
import app.pool2.PoolDetailsLoader
import app.pool2.PoolUseCaseDependencies
import app.pool2.PoolsForMapUseCase
import app.pool2.SendVelnoVoUC
import app.usecases.ApiClientHolder
import app.usecases.ApiHolder
import app.usecases.ChargeSessionFlowFactory
import app.usecases.ConnectorRepositoryHolder
import app.usecases.ContactRepositoryHolder
import app.usecases.CountryApiHolder
import app.usecases.DataRepository
import app.usecases.DataSourceConverterPair
import app.usecases.DataSourcePair
import app.usecases.DataSourceUseCase
import app.usecases.DependencyHolder
import app.usecases.DependencyPair
import app.usecases.GetConnectedUserUC
import app.usecases.GetCountryListUseCase
import app.usecases.GetCountryUseCase
import app.usecases.GetLocationSvgUseCase
import app.usecases.KeyPairFlowProvider
import app.usecases.ListBasedUseCase
import app.usecases.ListUseCaseFactory
import app.usecases.LoginWithIdentifiersUC
import app.usecases.LoginServiceWithDispatcher
import app.usecases.PlaceDetailsUseCase
import app.usecases.PlacesServiceWithDispatcher
import app.usecases.RecoverRouteUC
import app.usecases.RemoteConverterHolder
import app.usecases.RemoteSourceHolder
import app.usecases.RepositoryHolder
import app.usecases.RepositoryHolder2
import app.usecases.RepositoryPair
import app.usecases.ResultHolder
import app.usecases.RouteRatingApiSettings
import app.usecases.RoutesApiHolder
import app.usecases.SecondaryRepositoryPair
import app.usecases.ServiceAndRepository
import app.usecases.ServiceHolder
import app.usecases.ServiceHolder2
import app.usecases.RemoteApiHolder
import app.usecases.ServiceWithDispatcher
import app.usecases.StationApiBundle
import app.usecases.TokenSourcePair
import app.usecases.TokenUC
import app.usecases.UserInvoiceApiSettings
import app.usecases.places.GetAddressFromLocationUC
import app.usecases.places.GetLocationFromAddressUC
import app.usecases.places.SavePlacesAsHistoryUC
import auth.AccountRepository
import smartlock.SmartLockClient
import auth.LoginWithEmailUC
import auth.LoginWithSmartLockUC
import auth.RecoverLoginUC
import auth.SetLoginUC
import domain.amenities.GetAvailableAmenitiesUseCase
import feedback.FeedbackSources
import network.promotions2.PromotionsDependencies
import optin.usecase.AcceptCGUAndRGPDUC
import org.koin.core.module.dsl.new
import org.koin.dsl.ModuleDeclaration
import telrefen.ChargeHolder
import telrefen.LiveChargesUC
import telrefen.SingleChargeUC

// One shared instance, everything else is created anew on each request.
val DEFAULT_MODULE: ModuleDeclaration = {
    single { new(::AcceptCGUAndRGPDUC) }
    factory { new(::PlacesServiceWithDispatcher) }
    factory { new(::RepositoryHolder) }
    factory { new(::DataSourceConverterPair) }
    factory { new(::ApiHolder) }
    factory { new(::RoutesApiHolder) }
    factory { new(::ChargeHolder) }
    factory { new(::PoolConnectorsRepository) }
    factory { new(::PoolDetailsRepository) }
    factory { new(::AccountRepository) }
    factory<SmartLockClient>(definition = ApplicationClientFactory)
    factory { HistoryRepositoryDefinition.instance(this, it) }
    factory { new(::RepositoryHolder2) }
    factory { new(::LoginWithEmailUC) }
    factory { new(::LoginWithSmartLockUC) }
    factory { new(::RecoverLoginUC) }
    factory { new(::ContactRepositoryHolder) }
    factory { new(::SetLoginUC) }
    factory { new(::RepositoryPair) }
    factory { new(::SecondaryRepositoryPair) }
    factory { new(::PoolDataHolder) }
    factory { new(::FlowTransformUseCase) }
    factory { new(::DataSourcePair) }
    factory { new(::GetAvailableAmenitiesUseCase) }
    factory { new(::RemoteSourceHolder) }
    factory { new(::ResultHolder) }
    factory { new(::TokenSourcePair) }
    factory { new(::FeedbackSources) }
    factory { new(::TokenUC) }
    factory { new(::DependencyHolder) }
    factory { new(::StationApiBundle) }
    factory { new(::CountryApiHolder) }
    factory { new(::RouteRatingApiSettings) }
    factory { new(::UserInvoiceApiSettings) }
    factory { new(::DataSourceUseCase) }
    factory<ListUseCaseFactory> { new(::ListBasedUseCase) }
    factory { new(::GetCountryListUseCase) }
    factory { new(::GetLocationSvgUseCase) }
    factory { new(::ServiceAndRepository) }
    factory<DataRepository> { new(::TokenUC) }
    factory { new(::PlaceDetailsUseCase) }
    factory<KeyPairFlowProvider> { new(::LoginWithIdentifiersUC) }
    factory { new(::GetConnectedUserUC) }
    factory { new(::LoginServiceWithDispatcher) }
    factory { new(::RemoteConverterHolder) }
    factory { new(::ServiceHolder2) }
    factory { new(::RemoteApiHolder) }
    factory { new(::PoolsForMapUseCase) }
    factory { new(::GetAddressFromLocationUC) }
    factory { new(::GetLocationFromAddressUC) }
    factory { new(::SavePlacesAsHistoryUC) }
    factory { new(::ConnectorRepositoryHolder) }
    factory { new(::NearestPoolsUseCase) }
    factory { new(::GetCountryUseCase) }
    factory { new(::PoolContributionUseCase) }
    factory { new(::PoolDetailsLoader) }
    factory { new(::PromotionsDependencies) }
    factory { new(::SendVelnoVoUC) }
    factory { new(::LiveChargesUC) }
    factory { new(::SingleChargeUC) }
    factory { new(::PoolUseCaseDependencies) }
    factory { new(::PoolConfigHolder) }
    factory { new(::ApiClientHolder) }
    factory { new(::ServiceWithDispatcher) }
    factory { new(::ToggleGarroTiaRepository) }
    factory { new(::PinListStore) }
    factory { new(::AddUserVehicleUC) }
    factory { new(::ServiceHolder) }
    factory { new(::VehicleStore) }
    factory { new(::DependencyPair) }
    factory { new(::RefreshFeaturesUC) }
    factory { new(::SetDefaultVehicleUC) }
    factory { new(::RemoveGarroTiaUC) }
    factory { new(::RecoverRouteUC) }
    factory { new(::ChargeSessionFlowFactory) }
    factory(definition = ApplicationClientFactory)
}
