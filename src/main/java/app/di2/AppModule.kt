/*
 * Builds the dependency graph for a Koin module: an AppModule instance is applied to a Module as a
 * function, and one invoke call declares every binding on it. Most bindings are singles whose
 * definitions are shared objects that take no constructor input. A second group each takes one of
 * the 27 nullable constructor values, which is passed to the definition for the type that value is
 * declared as. Three bindings are factories, and two singles also answer for extra types through
 * binds. Koin calls each definition only when its type is resolved, not while invoke runs.
 */
package app.di2

import app.cyrerel.CyreRelApi
import app.support.data.FileUploader
import app.support.data.AttachmentUploader
import app.support.data.SupportRepository
import feedback.FeedbackUseCase
import remote.ChargemapService
import app.garvitec.AvailabilitySource
import app.repository.ApiChargesRepository
import app.storage.CachedStorage
import app.storage.Storage
import app.realtime.RealtimeManager
import app.realtime.ReconnectListener
import app.repository2.CheckinCallbacks
import app.legacy.UserApi
import app.calvevel.CalvevelPoolsApi
import app.promotions.PromotionsApi
import app.billy.BillyApi
import app.websocket.WebsocketClient
import app.helpcenter.HelpCenterApi2
import app.offers.SubscriptionApi
import app.bookmarks.BookmarkService
import app.core.ApplicationScope
import app.requests.RequestBuilder
import com.squareup.moshi.Moshi
import app.session.SessionManager
import app.location.LocationTracker
import app.location.LocationPermissions
import app.location.LocationSettings
import app.connectivity.ConnectivityObserver
import app.websocket.pass.ChargeCacheStore
import interop.EvsesCountService
import pools.api.PoolDetailsApi
import community.requests.CommunityApiService
import wellerel.WelleRelTokenApi
import api.communitybusiness.expense.CommunityBusinessEndpoints
import charges.api.ChargesRequests
import feedbacks.CommunityFeedbacksApi
import optin.api.OptinConditionsApi
import payme.PaymeApi
import api.planner.PlannerApi
import app.remote.SessionService
import app.remote.ModuleHost as SyncStateService
import app.remote.SyncService
import app.remote.MediaService
import app.remote.ChannelService
import app.remote.ConfigProvider
import app.remote.StatsService
import app.remote.RequestRetrier
import app.remote.LoginService
import app.remote.ShowService
import app.remote.CategoryService
import app.remote.CollectionService
import app.remote.ProfileService
import app.remote.PlaylistService
import app.remote.EpisodeService
import app.remote.StationService
import app.remote.SubscriptionService
import app.remote.PlacesApi
import app.remote.DownloadService
import app.remote.AccountService
import app.remote.ReviewService
import app.remote.TrackService
import app.remote.TimelineService
import app.remote.ArchiveService
import app.remote.TagService
import app.remote.SettingsService
import app.remote.ImageService
import api.vehicly.request.VehicleRemoteDataSource
import righty.VpService
import org.koin.core.module.Module
import org.koin.dsl.binds

// Body of the Koin module: registers the app's singletons and factories,
// handing the supplied instances to their definitions.
class AppModule(
    val httpConfig: SessionService?,
    val analytics: SyncStateService?,
    val contactsStore: MediaService?,
    val sessionStore: ChannelService?,
    val logger: ConfigProvider?,
    val settingsStore: StatsService?,
    val crashReporter: RequestRetrier?,
    val networkClient: LoginService?,
    val syncManager: SyncService?,
    val locationProvider: ShowService?,
    val authService: CategoryService?,
    val fileStore: CollectionService?,
    val deviceInfo: ProfileService?,
    val preferences: PlaylistService?,
    val databaseHelper: EpisodeService?,
    val notifier: StationService?,
    val userStore: SubscriptionService?,
    val imageLoader: DownloadService?,
    val paymentGateway: AccountService?,
    val cryptoHelper: ReviewService?,
    val featureFlags: TrackService?,
    val eventBus: TimelineService?,
    val clock: ArchiveService?,
    val mediaCache: TagService?,
    val taskQueue: SettingsService?,
    val uploader: ImageService?,
    val repository: CachedStorage?
) : Function1<Module, Unit> {

    /**
     * Records each binding on the given module. Koin looks definitions up by type at resolve time,
     * not in declaration order, so a definition here may depend on a type declared further down.
     */
    override fun invoke(module: Module) {
        // As a single, one ApplicationScope instance lives for the container's lifetime and is
        // shared by every consumer that asks for it.
        module.single<ApplicationScope>(definition = ApplicationScopeDefinition)

        // Factories build a new object on every lookup, so nothing kept inside a RequestBuilder or
        // Moshi carries over between callers. Turning either into a single would make all
        // callers share one instance.
        module.factory<RequestBuilder>(definition = RequestBuilderDefinition)
        module.factory<Moshi>(definition = MoshiDefinition)
        // SessionManager through ConnectivityObserver are singles. The first lookup builds the
        // object and later lookups get that same one, so any state held in, for example, a
        // LocationTracker is seen by every consumer.
        module.single<SessionManager>(definition = SessionManagerDefinition)
        module.single<LocationTracker>(definition = LocationTrackerDefinition)
        module.single<LocationPermissions>(definition = LocationPermissionsDefinition)
        module.single<LocationSettings>(definition = LocationSettingsDefinition)
        module.single<ConnectivityObserver>(definition = ConnectivityObserverDefinition)
        // CachedStorage and Storage are two separate registrations that both receive the
        // repository value. A request for Storage goes through FallbackCachedStorageDefinition,
        // never through the CachedStorage binding, so whether the two lookups yield the same
        // object depends on those two definitions.
        module.single<CachedStorage>(definition = DefaultCachedStorageDefinition(this.repository))
        module.single<Storage>(definition = FallbackCachedStorageDefinition(this.repository))
        module.single<CyreRelApi>(definition = CyreRelApiDefinition)

        // Each type below maps to exactly one argument-free definition, and the names need not
        // match. For example, SubscriptionApi resolves through OffersApiDefinition, so the
        // definition name, not the type name, is where to look for how it is built.
        module.single<SubscriptionApi>(definition = OffersApiDefinition)
        module.single<OptinConditionsApi>(definition = OptInApiDefinition)
        module.single<CalvevelPoolsApi>(definition = CalvevelApiDefinition)
        module.single<CommunityApiService>(definition = CommunityApiDefinition)
        module.single<CheckinCallbacks>(definition = CheckinRefresherDefinition)
        module.single<WelleRelTokenApi>(definition = WelleRelApiDefinition)
        module.single<ChargesRequests>(definition = ChargesApiDefinition)
        module.single<PoolDetailsApi>(definition = PoolsApiDefinition)
        module.single<PlannerApi>(definition = RoutePlannerApiDefinition)
        module.single<HelpCenterApi2>(definition = HelpCenterApi2Definition)
        module.single<UserApi>(definition = UserApiDefinition)
        module.single<EvsesCountService>(definition = InteropApiDefinition)
        module.single<BillyApi>(definition = BillyApiDefinition)
        module.single<VpService>(definition = VpServiceDefinition)
        module.single<PaymeApi>(definition = PaymeApiDefinition)
        module.single<BookmarkService>(definition = BookmarkServiceDefinition)
        module.single<VehicleRemoteDataSource>(definition = VehicleRemoteDataSourceDefinition)
        module.single<CommunityBusinessEndpoints>(definition = CommunityBusinessEndpointsDefinition)
        module.single<PromotionsApi>(definition = PromotionsApiDefinition)
        // FileUploader, AttachmentUploader and SupportRepository each resolve through a definition
        // whose name does not follow the bound type. Changing the type parameter here changes what
        // consumers of that type receive.
        module.single<FileUploader>(definition = ReleasePoolsRepositoryDefinition)
        module.single<ChargemapService>(definition = ChargemapServiceDefinition)
        module.single<AttachmentUploader>(definition = ReleaseUsersRepositoryDefinition)
        module.single<SupportRepository>(definition = ReleaseLocationRepositoryDefinition)
        // Unlike its neighbours, FeedbackUseCase is a factory, so each injection gets its own
        // instance and none of its state is shared between callers.
        module.factory<FeedbackUseCase>(definition = FeedbackUseCaseDefinition)
        // binds adds WebsocketClient and ReconnectListener as extra lookup types for this one
        // single. A request for any of the three types returns the same RealtimeManager object, so
        // the state inside it is shared across all of them.
        module.single<RealtimeManager>(definition = RealtimeManagerDefinition) binds arrayOf(
            WebsocketClient::class,
            ReconnectListener::class
        )

        // AvailabilitySource is built by AuthServiceFactory. The first lookup runs that definition
        // and later lookups reuse the result.
        module.single<AvailabilitySource>(definition = AuthServiceFactory)
        module.single<CommunityFeedbacksApi>(definition = FeedbacksApiClientDefinition)
        module.single<PlacesApi>(definition = PlacesApiDefinition)
        module.single<ChargeCacheStore>(definition = ChargeCacheStoreDefinition)
        // From here on, each binding passes one constructor value to its definition, matched by
        // declared type rather than by parameter name. For example, syncManager is declared
        // SyncService?, so it feeds SyncServiceDefinition and the SyncService binding. Every value
        // is nullable, and what happens on null is up to the receiving definition.
        module.single<SyncService>(definition = SyncServiceDefinition(this.syncManager))
        module.single<ChannelService>(definition = ChannelServiceDefinition(this.sessionStore))
        module.single<StatsService>(definition = StatsServiceDefinition(this.settingsStore))
        module.single<TrackService>(definition = TrackServiceDefinition(this.featureFlags))
        module.single<SubscriptionService>(definition = SubscriptionServiceDefinition(this.userStore))
        module.single<TagService>(definition = TagServiceDefinition(this.mediaCache))
        module.single<LoginService>(definition = LoginServiceDefinition(this.networkClient))
        module.single<CategoryService>(definition = CategoryServiceDefinition(this.authService))
        module.single<StationService>(definition = StationServiceDefinition(this.notifier))
        module.single<ConfigProvider>(definition = ConfigProviderDefinition(this.logger))
        // SyncStateService is the alias under which ModuleHost is imported, so this single
        // registers ModuleHost, fed from the analytics value through SupportServiceDefinition.
        module.single<SyncStateService>(definition = SupportServiceDefinition(this.analytics))
        module.single<AccountService>(definition = AccountServiceDefinition(this.paymentGateway))
        module.single<ShowService>(definition = ShowServiceDefinition(this.locationProvider))
        // Besides MediaService, this single is also bound to ApiChargesRepository, so a request
        // for ApiChargesRepository returns the same object built from contactsStore.
        module.single<MediaService>(definition = MediaServiceDefinition(this.contactsStore)) binds arrayOf(
            MediaService::class,
            ApiChargesRepository::class
        )
        module.single<TimelineService>(definition = TimelineServiceDefinition(this.eventBus))
        module.single<CollectionService>(definition = CollectionServiceDefinition(this.fileStore))
        module.single<ArchiveService>(definition = ArchiveServiceDefinition(this.clock))
        module.single<PlaylistService>(definition = PlaylistServiceDefinition(this.preferences))
        module.single<SettingsService>(definition = SettingsServiceDefinition(this.taskQueue))
        module.single<DownloadService>(definition = DownloadServiceDefinition(this.imageLoader))
        // EpisodeService is fed from databaseHelper, the value declared EpisodeService?, through
        // OverridableBindingFactory.
        module.single<EpisodeService>(definition = OverridableBindingFactory(this.databaseHelper))
        module.single<ImageService>(definition = ImageServiceDefinition(this.uploader))
        module.single<SessionService>(definition = SessionServiceDefinition(this.httpConfig))
        module.single<ReviewService>(definition = ReviewServiceDefinition(this.cryptoHelper))
        module.single<ProfileService>(definition = ProfileServiceDefinition(this.deviceInfo))
        // RequestRetrier is the last of the constructor-fed bindings, and crashReporter is the
        // value declared RequestRetrier?. Each of the 26 values other than repository feeds
        // exactly one binding in this run.
        module.single<RequestRetrier>(definition = RequestRetrierDefinition(this.crashReporter))
    }
}
