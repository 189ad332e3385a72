/*
 * Prepares the whole process before any screen runs. onCreate stores the application and build
 * settings in shared holders, derives the environment and logging settings, and stores the client
 * credentials. It then starts the consent SDK and restarts the Koin container with the core
 * modules. After that it wires each feature's routes and keys to the factories, launchers and
 * providers that open them. Most steps only write to global holders or registries, so order
 * matters wherever a later step reads what an earlier one stored, as AppContextHolder reads
 * AppHolder.app and ResourceStrings uses it as its context.
 */
package com.norvirio.android

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import com.lorravo.feature.loading.presentation.LoadingActivity
import org.koin.core.context.startKoin
import com.useinsider.insider.Insider
import io.didomi.sdk.DidomiInitializeParameters
import java.util.Locale
import account.launch.AccountActivityIntent
import app.di.modules.vehicleModule as AccountModules
import accountroutes.AccountRoute
import accountroutes.NotificationsSettingsRoute
import prompt.NewsletterRoute
import app.user.routes.PasswordRoute as PasswordEditionRoute
import app.ads.AdDialogLauncher
import app.analytics.AnalyticsTracker
import app.di2.AppModule
import ui.navigation.AppleDialogLauncher
import appstate.AppHolder
import appstate.DidomiProvider
import config.ClientCredentials
import config.CredentialsHolder
import app.auth.nav.AuthorizationIntentFactory
import bankaccount.BankAccountEditIntentFactory
import bindings.ChargeExportKey
import bindings.ChargeListKey
import bindings.ChargeReceiptKey
import bindings.ChargeSessionKey
import bindings.ChargeStatsKey
import bindings.ConnectorTypesKey
import bindings.InstanceKey
import bindings.MapDestinationKey
import bindings.UserProfileKey
import app.core2.AppGlobals
import app.core2.BuildType
import app.cache.CacheModule
import chargelist.ChargeDetailsIntentFactory
import chargelist.ChargesIntentFactory
import routes.ChargeDetailsRoute
import charges.ChargeExportProvider
import charges.ChargeListProvider
import charges.ChargeReceiptProvider
import charges.ChargeSessionProvider
import charges.ChargeStatsProvider
import routes.ChargesRoute
import routes.ExpenseReportRoute
import routes.RechargeMeanDetailsIntentFactory
import routes.RechargeMeanDetailsRoute
import routes.RefundBankAccountRoute
import routes.RefundRoute
import routes.StationTechnicalInformationsRoute
import routes.TechnicalInformationsIntentFactory
import feature.charges.di.ChargesModuleHolder as ChargesModules
import di2.appModule as ChargesModuleLoader
import navigation.sheets.CheckinActionsRoute
import navigation.sheets.CheckinActionsSheetLauncher
import checkin.CheckinDetailsProvider
import navigation.sheets.DetailsActionsSheetLauncher
import navigation.sheets.PricesSheetLauncher
import app.route.PricesRoute
import navigation.sheets.DetailsActivityLauncher
import app.di.viewmodels.ModuleHolder as CheckinModules
import app.connector.ConnectorDetailsIntentFactory
import connectors.ConnectorListIntentFactory
import connectors.ConnectorListRoute
import connectors.ConnectorTypesProvider
import app.injection.module as ConnectorModules
import connectortypes.ConnectorTypeMapper
import contribution.ContributionEditIntentFactory
import contribution.ContributionIntentFactory
import contribution.ContributionListIntentFactory
import contribution.ContributionPhotoIntentFactory
import app.di.factories.DEFAULT_MODULE as DataModuleDefinition
import app.debug.DebugLauncher
import org.koin.core.context.GlobalContext
import app.result.AppContextHolder
import app.result.Environment
import app.result.LoggingSettings
import app.analytics.events.OpenAppEvent
import app.analytics.events.ThrowableResult
import expensereport.ExpenseReportIntentFactory
import di.ModuleHolder as ExpenseReportModules
import app.di3.AppModuleHolder
import featuremodules.FeatureModuleDefinition
import feedback.launchers.OpenFeedbackStarter
import feedback.launchers.OpenFeedbackStarterList
import feedback.launchers.OpenBelnoTia
import app.di9.AppModuleHolder as FeedbackModules
import app.filters.FiltersLauncher
import app.di17.LazyModuleHolder
import app.forgotpassword.ForgotPasswordIntentFactory
import app.gallery.intent.GalleryIntentFactory
import app.home.di.HomeActivityIntentCreator
import app.navigation.destinations.CommunityMenuRoute
import app.navigation.destinations.EmptyPassRoute
import app.navigation.destinations.EmptyRechargeMeanRoute
import app.navigation.destinations.LanriLiaRoute
import app.navigation.destinations.RechargesRoute
import community.CommunityMenuProvider
import routes.NewEmptyPassInstance
import routes.NewLanriLiaInstance
import routes.NewNormeLinInstance
import routes.NewNotificationsInstance
import app.home.di.module as HomeModuleHolder
import injection.AnalyticsHolder
import app.factories.InstanceFactory
import di.ModuleHolder as InstanceModules
import app.invoices.InvoiceDetailsIntentFactory
import legend.LegendBottomSheetLambda
import loading.intent.LoadingIntentFactory
import feature.login.route.AppleDialogRoute
import feature.login.route.LoginIntentFactory
import networks.NetworkCardsIntentFactory
import networks.NetworkCardsRoute
import networks.NetworkDetailsIntentFactory
import networks.NetworkOffersIntentFactory
import networks.NetworkPassIntentFactory
import networks.NetworkSearchIntentFactory
import networks.NetworksIntentFactory
import networksinit.NetworksModuleLoader
import notifications.NotificationsSettingsIntentFactory
import offers.OfferDetailsIntentFactory
import offers.OfferIntentFactory
import onboarding.OnboardingIntentFactory
import pass.NetworkPassRoute
import app.password.UserPasswordEditionLauncher
import app.dialogs2.ForgotPasswordRoute
import app.payment2.PaymentActivityLauncher
import app.pdf.PdfViewIntentFactory
import app.route.SyvoRoRoute
import app.route.VehicleSelection
import route.ConnectorSelectionRoute
import com.lorravo.feature.pool.prices.presentation.syvoRo.SyvoRoIntentFactory
import com.lorravo.feature.pool.prices.presentation.syvoRo.SyvoRoConnectorPickerIntentFactory
import com.lorravo.feature.pool.prices.presentation.syvoRo.SyvoRoVehiclePickerIntentFactory
import app.route.navigation.TelsaNoIntentFactory
import app.route.navigation.TelsaNoDestination as TelsaNoRoute
import app.route.navigation.FormSettingsIntentFactory
import app.route.navigation.FormSettingsDestination as FormSettingsRoute
import app.route.navigation.MapDestination
import app.route.navigation.NetworksSettingsIntentFactory
import app.route.navigation.PlannerProviderFactory
import planner.PlannerProviderKey
import app.route.navigation.RatingDestination as PlannerRatingRoute
import app.route.navigation.RatingIntentFactory
import app.route.navigation.RouteListIntentFactory
import app.route.navigation.SavedRoutesDestination as RouteListRoute
import app.route.navigation.RouteMapIntentFactory
import app.route.navigation.RoutePlusMapDestination as RouteMapRoute
import app.route.navigation.RouteProviderFactory
import planner.RouteProviderKey
import app.route.navigation.SaveActionsIntentFactory
import app.route.navigation.RouteActionsDestination as SaveActionsRoute
import app.route.navigation.SavedRoutesDestination
import app.di5.ModuleLoader
import app.plus.PlusActivityLauncher
import app.pool.di.PoolModules
import dalrotix.DalroTixIntentFactory
import dalrotix.DalroTixStarterIntentFactory
import app.rating.RatingWizardIntentFactory
import ratingwizarddi.RatingWizardModules
import app.pass.launchers.BankAccountActivityLauncher
import app.pass.launchers.RefundActivityLauncher
import app.di7.DiModules as RefundModules
import registry.Registry
import app.report.ReportWizardLauncher
import app.di22.DiModuleInitializer as ReportWizardModules
import resources.ResourceStrings
import app.user.routes.AccountEditRoute
import app.route.AdDialogRoute
import routes.AuthorizationRoute
import routes.BankAccountEditRoute
import routes.CheckinDetailsRoute
import routes.ConnectorDetailsRoute
import routes.ContributionEditRoute
import routes.ContributionListRoute
import routes.ContributionPhotoRoute
import routes.ContributionRoute
import routes.DebugRoute
import routes.DetailsActionsRoute
import app.route.EditCoordinatesRoute
import app.route.FeedbackStarterListRoute
import app.route.FeedbackStarterRoute
import routes.FeedbackRoute as BelnoTiaRoute
import app.route.FiltersRoute
import app.route.GalleryRoute
import app.route.HomeRoute
import routes.InvoiceDetailsRoute
import routes.LegendRoute
import routes.LoadingRoute
import app.dialogs2.InfoRoute
import app.dialogs2.InfoDialogCreator
import routes.LoginRoute
import routes.NetworkDetailsRoute
import destinations.NetworkOfferDestination as NetworkOffersRoute
import routes.NetworkSearchRoute
import routes.NetworksRoute
import routes.NetworksSettingsRoute
import routes.OfferDetailsRoute
import app.route.OfferRoute
import routes.OnboardingRoute
import routes.PaymentRoute
import destination.PdfViewDestination as PdfViewRoute
import destination.WebViewActivity
import destination.WebViewDestination
import destinations.PlusDestination as PlusRoute
import route.PoolSelectorRoute as DalroTixRoute
import route.PoolSelectorStarterRoute as DalroTixStarterRoute
import routes.RatingWizardRoute
import app.route.ReportRoute as ReportWizardRoute
import routes.SavedRoutesKey
import routes.StationEditRoute
import routes.StationFavoritesKey
import routes.StationProviderKey
import routes.StationRoute
import routes.SubscriptionRoute
import app.route.SupportRoute
import routes.UserReportRoute
import app.user.routes.VehiclesRoute as UserVehiclesRoute
import app.route.VehicleListRoute as VehicleBottomSheetRoute
import runtime.EnvironmentFlags
import settings.LoggingSettingsHolder
import app.koin2.AndroidKoinSetup
import destinations.AuthenticationMethodsIntentFactory
import destinations.AuthenticationMethodsDestination as AuthenticationMethodsRoute
import destinations.ConnectorDestination as ConnectorEditRoute
import destinations.ConnectorIntentFactory
import destinations.EditActivityIntentFactory
import destinations.EditCoordinatesIntentFactory
import destinations.HoursPickerIntentFactory
import destinations.HoursPickerDestination as HoursPickerRoute
import destinations.SchedulesIntentFactory
import destinations.ScheduleDestination as SchedulesRoute
import stations.StationFavoritesProvider
import stations.StationIntentFactory
import stations.StationProvider
import subscription.SubscriptionIntentFactory
import app.report.di.reportModule as SubscriptionModules
import app.support.nav.SupportActivityLauncher
import user.AccountEditIntentFactory
import user.UserProfileProvider
import app.viewmodels.ViewModelModuleHolder as UserModules
import app.di.profile.ProfileModuleHolder
import userreport.UserReportIntentFactory
import app.vehicle.presentation.UserVehiclesIntentFactory
import vehiclesheet.VehicleBottomSheetIntentFactory
import com.lorravo.feature.vehicle.presentation.VehicleIntentFactory
import routes.VehicleRoute
import org.koin.dsl.module
import multiplatform.MultiplatformSettings
import multiplatform.MultiplatformUtils
import app.route.TelreFenRoute
import app.route.TelreFenStarterRoute
import app.route.TelreFenViewFinishRoute
import app.route.TelreFenViewRoute
import com.lorravo.feature.telreFen.presentation.launch.starter.TelreFenStarterIntentFactory
import com.lorravo.feature.telreFen.presentation.view.starter.TelreFenViewStarterIntentFactory

/**
 * As an Application subclass, its onCreate runs once per process, ahead of the process's
 * activities, whenever it is the process's application class; onTerminate undoes the one
 * registration that has a counterpart.
 */
class App : Application() {

    @JvmField
    val lifecycleObserver = AppLifecycleObserver()

    override fun onCreate() {
        super.onCreate()
        // Added first, so the observer is in place before the first activity starts.
        // ProcessLifecycleOwner calls its onStart each time the app's first activity starts after
        // all of them had stopped.
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
        // Registry.register pairs a route with the factory, creator or launcher that opens it,
        // always with null as the third argument here. These first pairs go in before Koin is
        // started further down; most features' pairs come after their module holder is read.
        Registry.register(LoadingRoute, LoadingIntentFactory, null)
        Registry.register(InfoRoute, InfoDialogCreator, null)
        Registry.register(app.dialogs2.LoadingRoute, app.dialogs2.LoadingDialogCreator, null)
        // The station editor's pickers (the network picker also serves the map filters and the route settings).
        Registry.register(app.dialogs2.PoolAccessPickerRoute.route, app.dialogs2.PoolAccessPickerFactory, null)
        Registry.register(app.dialogs2.NetworkPickerRoute.route, app.dialogs2.NetworkPickerFactory, null)
        Registry.register(app.dialogs2.LocationTypePickerRoute.route, app.dialogs2.LocationTypePickerFactory, null)
        Registry.register(app.dialogs2.CountryPickerRoute.route, app.dialogs2.CountryPickerCreator, null)
        // The connector sheet's type and current pickers.
        Registry.register(app.dialogs2.ConnectorTypePickerRoute.route, app.dialogs2.ConnectorTypePickerCreator, null)
        Registry.register(app.dialogs2.CurrentTypePickerRoute.route, app.dialogs2.CurrentTypePickerFactory, null)
        Registry.register(app.dialogs2.SupportCategoryPickerRoute.route, app.dialogs2.SupportCategoryPickerFactory, null)
        // Hands the Insider SDK the LoadingActivity class as its splash screen before any activity
        // can start.
        Insider.Instance.setSplashActivity(LoadingActivity::class.java)
        // Fixed at RELEASE, so the DEBUG comparison below is false in every run. In a normal run
        // isTest is false, which gives LoggingSettings(false, DEV) and MultiplatformSettings(DEV,
        // false); a test run gives the same with TEST.
        val buildType = BuildType.RELEASE
        // AppHolder and AppGlobals get the same application and build type. These assignments must
        // stay above the steps that read AppHolder: isDebug, AppContextHolder and the credential
        // lookup.
        AppHolder.app = this
        AppHolder.buildType = buildType
        AppGlobals.application = this
        AppGlobals.buildType = buildType
        AppGlobals.debugLogging = false
        val isTest = EnvironmentFlags.isTest()
        // Read back from AppHolder rather than from the local buildType, so it depends on the
        // assignment above.
        val isDebug = AppHolder.buildType == BuildType.DEBUG
        // Only two environments are reachable: TEST when the runtime flag reports a test run,
        // otherwise DEV, which the API clients map to the production hosts.
        val environment = when (isTest) {
            true -> Environment.TEST
            false -> Environment.DEV
        }
        // LoggingSettingsHolder and MultiplatformUtils receive the same isDebug and environment
        // pair, so the two settings cannot disagree.
        LoggingSettingsHolder.current = LoggingSettings(isDebug, environment)
        MultiplatformUtils.setup(MultiplatformSettings(environment, isDebug))
        // Copied from AppHolder.app, which at this point is already this application.
        AppContextHolder.application = AppHolder.app
        // Set before the first post call below (ThrowableResult on a consent failure, then
        // OpenAppEvent).
        AnalyticsHolder.tracker = AnalyticsTracker

        // ResourceStrings needs a context, which is why AppHolder.app is assigned above. The id
        // and secret are read from string resources and stored together as one ClientCredentials
        // in CredentialsHolder.
        val clientId = ResourceStrings.getString(AppHolder.app, R.string.CLIENT_ID)
        val clientSecret = ResourceStrings.getString(AppHolder.app, R.string.CLIENT_SECRET)
        CredentialsHolder.credentials = ClientCredentials(clientId, clientSecret)

        // Any Exception from getting the provider, reading the key or notice id, or initializing
        // is posted as a ThrowableResult. onCreate then carries on with Koin and the
        // registrations, so a consent setup failure does not stop startup.
        try {
            val didomi = DidomiProvider.get()
            val apiKey = ResourceStrings.getString(this, R.string.DIDOMI_KEY)
            // ISO language code of the default locale, e.g. "fr" on a device set to French. It is
            // taken once here, so a later change of the device language is not seen by this call.
            val language = Locale.getDefault().language
            val noticeId = ResourceStrings.getString(this, R.string.DIDOMI_NOTICE_ID)
            // Initialized with this application and with the parameters built from the resources
            // and locale above.
            didomi.initialize(
                this,
                DidomiInitializeParameters(apiKey, null, null, null, false, language, noticeId, null, false)
            )
        } catch (exception: Exception) {
            ThrowableResult(exception).post()
        }

        // Close any container started before, then start and load the modules again
        GlobalContext.stopKoin()
        // Koin keeps a single global container, and startKoin fails if one is already running.
        // That is why stopKoin must come directly before it; AndroidKoinSetup receives this
        // application.
        startKoin(AndroidKoinSetup(this))
        // CacheModule gets null for each of its 6 arguments and AppModule for each of its 27. Each
        // is wrapped by Koin's module builder as that module's declaration.
        val cacheModule = module(moduleDeclaration = CacheModule(null, null, null, null, null, null))
        val appModule = module(moduleDeclaration =
            AppModule(
                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null
            )
        )
        val dataModule = module(moduleDeclaration = DataModuleDefinition)
        // Read and discarded, so only the effect of evaluating the holder matters. It runs after
        // startKoin, so a container exists by the time it is evaluated.
        AppModuleHolder.appModule.value
        // loadKoinModules adds to the global container, so it needs the startKoin call above. The
        // cache, app, data and feature modules go in with one call, and every holder read and
        // registration below comes after it.
        GlobalContext.loadKoinModules(listOf(cacheModule, appModule, dataModule, module(moduleDeclaration = FeatureModuleDefinition)), false)

        // Given this application after the modules are loaded.
        ConnectorTypeMapper.initialize(this)
        // Posted once per onCreate, after the tracker is set and Koin is loaded.
        OpenAppEvent().post()
        // Feature wiring begins here. Where a holder is read with its result discarded, as on the
        // next line, only its evaluation matters, and each such read is placed ahead of its
        // feature's routes.
        Registry.register(AdDialogRoute, AdDialogLauncher, null)
        FeedbackModules.appModule.value
        Registry.register(BelnoTiaRoute, OpenBelnoTia, null)
        // attach gives the route object its launcher directly, instead of going through
        // Registry.register; both feedback starter routes use this form.
        FeedbackStarterRoute.attach(OpenFeedbackStarter)
        FeedbackStarterListRoute.attach(OpenFeedbackStarterList)
        // The rating wizard's holder is read before its route is registered, the same order used
        // for the report wizard and connector features that follow.
        RatingWizardModules.module.value
        Registry.register(RatingWizardRoute, RatingWizardIntentFactory, null)
        ReportWizardModules.value
        Registry.register(ReportWizardRoute, ReportWizardLauncher, null)
        ConnectorModules.value
        // The connector types key gets a provider through bind. The connector list and details
        // routes are registered with intent factories.
        ConnectorTypesKey.bind(ConnectorTypesProvider)
        Registry.register(ConnectorListRoute, ConnectorListIntentFactory, null)
        Registry.register(ConnectorDetailsRoute, ConnectorDetailsIntentFactory, null)
        Registry.register(DebugRoute, DebugLauncher, null)
        LazyModuleHolder.lazyModule.value
        Registry.register(FiltersRoute, FiltersLauncher, null)
        // GalleryIntentFactory is passed as its Instance member, not as the type itself.
        Registry.register(GalleryRoute, GalleryIntentFactory.Instance, null)
        // Two holders are read before HomeRoute and the home tab fragment routes are wired.
        HomeModuleHolder.value
        app.di20.AppModules.appModule.value
        Registry.register(HomeRoute, HomeActivityIntentCreator, null)
        // The screens of the home tabs and of the recharge mean details, by their fragment routes
        RechargesRoute.route.bind(NewNotificationsInstance)
        EmptyPassRoute.route.bind(NewEmptyPassInstance)
        EmptyRechargeMeanRoute.route.bind(NewNormeLinInstance)
        LanriLiaRoute.route.bind(NewLanriLiaInstance)
        // Fully qualified names, because PassRoute and NewPassInstance are not among the imports.
        app.navigation.destinations.PassRoute.route.bind(routes.NewPassInstance)
        CommunityMenuRoute.route.bind(CommunityMenuProvider)
        app.navigation.destinations.SearchMapRoute.route.bind(app.navigation.destinations.SearchMapProvider)
        // LoginIntentFactory serves three routes: LoginRoute here, and app.route.NavigationTarget
        // and app.route.ProfileRoute below. A change to it affects all three sign-in entries.
        Registry.register(LoginRoute, LoginIntentFactory, null)
        Registry.register(AppleDialogRoute, AppleDialogLauncher, null)
        // The terms and privacy consent that the sign-in asks for an e-mail that has not accepted them.
        Registry.register(app.dialogs2.ConsentRoute.route, app.dialogs2.ConsentDialogCreator, null)
        Registry.register(ForgotPasswordRoute, ForgotPasswordIntentFactory, null)
        Registry.register(LegendRoute, LegendBottomSheetLambda, null)
        InstanceModules.module.value
        // Read after the instance module holder above, so that holder is evaluated before
        // InstanceKey is bound.
        InstanceKey.bind(InstanceFactory)
        Registry.register(AuthorizationRoute, AuthorizationIntentFactory, null)
        // OnboardingIntentFactory is passed as its instance member.
        Registry.register(OnboardingRoute, OnboardingIntentFactory.instance, null)
        ChargesModuleLoader.value
        // Each of the five charge keys gets its own provider. ChargeSessionProvider and
        // ChargeReceiptProvider are also registered below for the remote-charge view and finish
        // routes, so the same objects fill both roles.
        ChargeListKey.bind(ChargeListProvider)
        ChargeStatsKey.bind(ChargeStatsProvider)
        ChargeSessionKey.bind(ChargeSessionProvider)
        ChargeReceiptKey.bind(ChargeReceiptProvider)
        ChargeExportKey.bind(ChargeExportProvider)
        // The remote-charge routes are keyed by constants on their route objects: ROUTE for the
        // starter, view and finish routes, and REMOTE_CHARGE_ROUTE for the view starter.
        Registry.register(TelreFenStarterRoute.ROUTE, TelreFenStarterIntentFactory, null)
        Registry.register(TelreFenRoute.REMOTE_CHARGE_ROUTE, TelreFenViewStarterIntentFactory, null)
        Registry.register(TelreFenViewRoute.ROUTE, ChargeSessionProvider, null)
        Registry.register(TelreFenViewFinishRoute.ROUTE, ChargeReceiptProvider, null)
        Registry.register(RechargeMeanDetailsRoute, RechargeMeanDetailsIntentFactory, null)
        Registry.bind(app.navigation.destinations.LanriLiaRoute, routes.NewLanriLiaInstance)
        Registry.register(app.dialogs2.ReviewStarsDialogRoute.route, app.dialogs2.ReviewStarsDialogCreator, null)
        Registry.register(app.dialogs2.RatingsDialogRoute, app.dialogs2.RatingsDialogCreator, null)
        Registry.register(StationTechnicalInformationsRoute, TechnicalInformationsIntentFactory, null)
        // Evaluated as a bare property access without .value; its result is discarded as well.
        ChargesModules.module
        Registry.register(ChargesRoute, ChargesIntentFactory, null)
        Registry.register(ChargeDetailsRoute, ChargeDetailsIntentFactory, null)
        ExpenseReportModules.module.value
        ExpenseReportRoute.attach(ExpenseReportIntentFactory)
        // The refund launchers are passed as their instance members, after the refund modules are
        // read.
        RefundModules.koinModules.value
        Registry.register(RefundRoute, RefundActivityLauncher.instance, null)
        Registry.register(RefundBankAccountRoute, BankAccountActivityLauncher.instance, null)
        PaymentRoute.attach(PaymentActivityLauncher)
        WebViewDestination.attach(WebViewActivity)
        InvoiceDetailsRoute.attach(InvoiceDetailsIntentFactory)
        // A bare expression statement: SubscriptionModules is evaluated and its value discarded,
        // so only the effect of that evaluation happens before SubscriptionRoute is registered.
        SubscriptionModules
        Registry.register(SubscriptionRoute, SubscriptionIntentFactory, null)
        PlusRoute.attach(PlusActivityLauncher)
        Registry.register(OfferRoute, OfferIntentFactory, null)
        OfferDetailsRoute.attach(OfferDetailsIntentFactory)
        CheckinModules.lazyModule.value
        // CheckinDetailsRoute is both registered with DetailsActivityLauncher and bound to
        // CheckinDetailsProvider on the next line, so it has a launcher and a provider.
        Registry.register(CheckinDetailsRoute, DetailsActivityLauncher, null)
        CheckinDetailsRoute.bind(CheckinDetailsProvider)
        Registry.register(DetailsActionsRoute, DetailsActionsSheetLauncher, null)
        Registry.register(PricesRoute, PricesSheetLauncher, null)
        Registry.register(CheckinActionsRoute, CheckinActionsSheetLauncher, null)
        Registry.register(StationEditRoute, EditActivityIntentFactory, null)
        Registry.register(EditCoordinatesRoute, EditCoordinatesIntentFactory, null)
        Registry.register(AuthenticationMethodsRoute, AuthenticationMethodsIntentFactory, null)
        Registry.register(ConnectorEditRoute, ConnectorIntentFactory, null)
        Registry.register(SchedulesRoute, SchedulesIntentFactory, null)
        Registry.register(HoursPickerRoute, HoursPickerIntentFactory, null)
        Registry.register(StationRoute, StationIntentFactory, null)
        // StationProvider serves both StationProviderKey and PoolListFragmentRoute, and
        // StationFavoritesProvider serves both StationFavoritesKey and EmptyPoolListFragmentRoute.
        StationProviderKey.bind(StationProvider)
        StationFavoritesKey.bind(StationFavoritesProvider)
        routes.PoolListFragmentRoute.bind(StationProvider)
        routes.EmptyPoolListFragmentRoute.bind(StationFavoritesProvider)
        Registry.register(ContributionRoute, ContributionIntentFactory, null)
        Registry.register(ContributionListRoute, ContributionListIntentFactory, null)
        // The contribution list fragment route is bound to SavedContributionsProvider, next to the
        // contribution activity routes.
        routes.ContributionListFragmentRoute.bind(contribution.SavedContributionsProvider)
        Registry.register(ContributionEditRoute, ContributionEditIntentFactory, null)
        Registry.register(ContributionPhotoRoute, ContributionPhotoIntentFactory, null)
        PoolModules.value
        // The SyvoRo screen and its pickers (connector, date-time and vehicle) are registered
        // after PoolModules is read. The vehicle picker is keyed by VehicleSelection.DEFAULT.
        Registry.register(SyvoRoRoute.ROUTE, SyvoRoIntentFactory, null)
        Registry.register(ConnectorSelectionRoute, SyvoRoConnectorPickerIntentFactory, null)
        Registry.register(route.DatetimePickerRoute, app.presentation.sheets.DatetimePickerSheetLauncher, null)
        Registry.register(VehicleSelection.DEFAULT, SyvoRoVehiclePickerIntentFactory, null)
        Registry.register(DalroTixStarterRoute, DalroTixStarterIntentFactory, null)
        Registry.register(DalroTixRoute, DalroTixIntentFactory, null)
        Registry.register(SupportRoute, SupportActivityLauncher, null)
        // Initialized before the map and route planner destinations, keys and form settings are
        // wired.
        ModuleLoader.initialize()
        app.route.navigation.MapContainerDestination.DESTINATION.bind(app.route.navigation.MapProviderFactory)
        Registry.register(RouteMapRoute, RouteMapIntentFactory, null)
        Registry.register(PlannerRatingRoute, RatingIntentFactory, null)
        // RouteListRoute and SavedRoutesDestination are the same imported type: it is registered
        // here with RouteListIntentFactory and bound to SavedRoutesKey below.
        Registry.register(RouteListRoute, RouteListIntentFactory, null)
        Registry.register(SaveActionsRoute, SaveActionsIntentFactory, null)
        PlannerProviderKey.bind(PlannerProviderFactory)
        RouteProviderKey.bind(RouteProviderFactory)
        SavedRoutesKey.bind(SavedRoutesDestination)
        Registry.register(FormSettingsRoute, FormSettingsIntentFactory, null)
        Registry.register(app.model2.PlaceRoute, destinations.PlaceIntentFactory, null)
        Registry.register(TelsaNoRoute, TelsaNoIntentFactory, null)
        // The picker sheets the form and the charge step sheet open: battery level, duration, energy
        percentsheet.PercentSheetModule.module
        // The percent sheet is keyed by a contract object rather than a route, after its module is
        // referenced above.
        Registry.register(contracts.PercentContract, app.presentation.sheets.PercentSheetLauncher, null)
        Registry.register(app.route.InputRoute, app.presentation.sheets.InputSheetLauncher, null)
        // The sign-in prompts' sheet, and the sign-in screen it opens with the choice made there
        Registry.register(app.route.SignInRoute, app.presentation.sheets.SignInRequiredSheetLauncher, null)
        Registry.register(app.route.NavigationTarget, LoginIntentFactory, null)
        Registry.register(app.route.DurationRoute, app.presentation.sheets.DurationSheetLauncher, null)
        Registry.register(NetworksSettingsRoute, NetworksSettingsIntentFactory, null)
        // Called before the network routes are registered and the network search route is
        // attached.
        NetworksModuleLoader.initialize()
        Registry.register(NetworksRoute, NetworksIntentFactory, null)
        Registry.register(NetworkDetailsRoute, NetworkDetailsIntentFactory, null)
        Registry.register(NetworkCardsRoute, NetworkCardsIntentFactory, null)
        Registry.register(NetworkPassRoute, NetworkPassIntentFactory, null)
        NetworkSearchRoute.attach(NetworkSearchIntentFactory)
        Registry.register(NetworkOffersRoute, NetworkOffersIntentFactory, null)
        Registry.register(VehicleBottomSheetRoute, VehicleBottomSheetIntentFactory, null)
        Registry.register(VehicleRoute, VehicleIntentFactory, null)
        // The account modules are read before AccountRoute. The user view model and profile
        // holders are read before UserProfileKey and the account edit route.
        AccountModules.value
        Registry.register(AccountRoute, AccountActivityIntent, null)
        UserModules.viewModelModule
        ProfileModuleHolder.module.value
        UserProfileKey.bind(UserProfileProvider)
        Registry.register(AccountEditRoute, AccountEditIntentFactory, null)
        // The account form's gender picker, and the sign-in screen the signed-out Account tab opens on the register or log-in form
        Registry.register(app.dialogs2.GenderPickerRoute.route, app.dialogs2.GenderPickerFactory, null)
        Registry.register(app.route.ProfileRoute, LoginIntentFactory, null)
        Registry.register(PasswordEditionRoute, UserPasswordEditionLauncher, null)
        UserVehiclesRoute.attach(UserVehiclesIntentFactory)
        Registry.register(NotificationsSettingsRoute, NotificationsSettingsIntentFactory, null)
        Registry.register(app.route.NoticeRoute, app.invoices2.InvoicesIntentFactory, null)
        // The newsletter route is registered through its instance and the Launcher nested in
        // NewsletterRoute.
        Registry.register(NewsletterRoute.instance, NewsletterRoute.Launcher, null)
        Registry.register(BankAccountEditRoute, BankAccountEditIntentFactory, null)
        Registry.register(UserReportRoute, UserReportIntentFactory, null)
        // PdfViewIntentFactory is constructed here, so each onCreate registers a new instance,
        // unlike the objects passed elsewhere.
        Registry.register(PdfViewRoute, PdfViewIntentFactory(), null)
        Registry.register(destinations.WizardDestination, destinations.WizardIntentFactory, null)  // the coach marks; nothing in the app opens them
    }

    /**
     * Removes the same observer instance that onCreate added to the process lifecycle.
     */
    override fun onTerminate() {
        super.onTerminate()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
    }

}
