/*
 * Backs the home screen with read-only state flows derived from the session user, the remote
 * config and the consent state, plus commands that change settings. Most derived states are built
 * with mapState or combineTwoStateFlows and the small selector objects in this package, so they
 * follow UserSession.userLazy and RemoteConfig.configLazy as those change. Commands build flows
 * and pass them to watchIn in the view model's coroutine scope, with a no-op error handler and a
 * success handler that writes results back into session or config holders. onViewReady loads
 * offers and restores the stored theme.
 */
package home

import android.app.UiModeManager
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import app.cache.ThemePreferences
import app.consent.ConsentHolder
import app.dialogs.DialogComposeView
import app.drawing.combineTwoStateFlows
import app.drawing.mapState
import app.offer.OfferModel
import app.session.RemoteConfig
import app.session.UserSession
import app.archive.ArchiveUseCase as OfferSource
import app.archive.ArchiveListUseCase as SubscriptionSource
import app.theme.ThemeMode
import app.usecases.ApiAndMapper
import app.usecases.ChargeServiceWithDispatcher
import app.usecases.watchIn
import auth.AccountRepository
import com.lorravo.feature.home.presentation.BottomSheetViewModel
import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import app.result.DistanceUnit
import app.result.SpeedUnit
import app.usecases.SetDistanceUnitSettingsCollector
import app.usecases.SetDistanceUnitSettingsUCResponse
import app.usecases.SetSpeedUnitFlatMapCoroutine
import app.usecases.SetSpeedUnitSettingsLambda
import app.usecases.SpeedUnitSettingsResponse
import app.usecases.distanceUnitSettingsSaver
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

class HomeViewModel(
    val homeVM: BottomSheetViewModel,
    private val dataSource: AccountRepository,
    private val featureRepository: ChargeServiceWithDispatcher,
    private val consentRepository: ApiAndMapper,
    private val subscriptionSource: SubscriptionSource,
    private val offerSource: OfferSource,
    val preferencesSource: ThemePreferences
) : DialogComposeView(), HomeViewModelContract {

    /**
     * Holds the offers that loadSubscriptions loads; it starts empty, so the derived list has no
     * offer rows until loading finishes.
     */
    private val featuresState = MutableStateFlow<List<OfferModel>>(emptyList())

    /**
     * Recomputed from both the loaded offers and the session user, so a subscription change in the
     * session updates row status without reloading offers.
     */
    private val subscriptionOffers =
        combineTwoStateFlows(getCoroutineScope(), featuresState, UserSession.userLazy, SubscriptionListBuilder)

    private val unitsState = UserSession.userLazy.mapState(getCoroutineScope(), ListFieldSelector)

    override val userFlow = UserSession.userLazy.mapState(getCoroutineScope(), NullableFieldSelector)

    override val hasPlusState = RemoteConfig.configLazy.mapState(getCoroutineScope(), FeatureQuerySelector)

    /**
     * Declared before themeState because, below API 29, initialThemeMode reads it while themeState
     * is being initialized, and property initializers run in declaration order.
     */
    private val uiModeManager = ctx.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager

    override val themeState = MutableStateFlow(initialThemeMode())

    override val loggedInState = UserSession.userLazy.mapState(getCoroutineScope(), NonNullPredicate)

    private val accountState = UserSession.userLazy.mapState(getCoroutineScope(), AccountIdMapper)

    private val userNameState = UserSession.userLazy.mapState(getCoroutineScope(), StringFieldSelector)

    private val loadingState = MutableStateFlow(true)

    private val offerConsentState =
        combineTwoStateFlows(getCoroutineScope(), RemoteConfig.configLazy, ConsentHolder.consentState, OfferConsentCombiner)

    /**
     * Null means no local choice is pending, so newsletterState shows the stored flag; a request
     * of false with a stored true yields false.
     */
    val newsletterRequest = MutableStateFlow<Boolean?>(null)

    private val newsletterFlag = UserSession.userLazy.mapState(getCoroutineScope(), BooleanFieldSelector)

    // a pending local value wins over the user's stored flag
    private val newsletterState =
        combineTwoStateFlows(getCoroutineScope(), newsletterRequest, newsletterFlag, BooleanOrCombiner)

    /**
     * The overrides below only expose the private states under the contract's names.
     */
    override val themeOptions get() = ThemeMode.entries

    override val newsletterEnabled get() = newsletterState

    override val subtitle get() = userNameState

    override val location get() = accountState

    override val screenState get() = loadingState

    override val favoriteItems get() = subscriptionOffers

    override val unitsFlow get() = unitsState

    override val status get() = offerConsentState

    /**
     * From API 29 the AppCompat default mode is read, earlier the system mode; values outside the
     * three known modes fall back to LIGHT.
     */
    private fun initialThemeMode() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        when (AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> ThemeMode.SYSTEM
            AppCompatDelegate.MODE_NIGHT_NO -> ThemeMode.LIGHT
            AppCompatDelegate.MODE_NIGHT_YES -> ThemeMode.DARK
            else -> ThemeMode.LIGHT
        }
    } else {
        when (uiModeManager.nightMode) {
            UiModeManager.MODE_NIGHT_AUTO -> ThemeMode.SYSTEM
            UiModeManager.MODE_NIGHT_NO -> ThemeMode.LIGHT
            UiModeManager.MODE_NIGHT_YES -> ThemeMode.DARK
            else -> ThemeMode.LIGHT
        }
    }

    override fun onViewReady() {
        loadSubscriptions()
        // The stored theme value must match some entry's value, because first throws
        // NoSuchElementException when none does.
        themeState.value = ThemeMode.entries.first { theme -> theme.value == preferencesSource.getTheme() }
    }

    fun loadSubscriptions() {
        // Runs only for a present user whose flag is false; a null user gives null, which does not
        // equal false, so nothing loads.
        if (UserSession.getUser()?.hasBusinessUnitName == false) {
            subscriptionSource()
                .watchIn(getCoroutineScope(), ErrorSwallower) {
                    featuresState.value = it
                }
        }
    }

    /** Signs the user out, then resets the theme and calls [onLoggedOut]. */
    fun logout(onLoggedOut: () -> Unit) {
        // clearUser runs once inside the flow; its result goes to LogoutCollector, which stores
        // theme 1, applies LIGHT and then calls onLoggedOut, while errors reach ErrorDiscarder and
        // are dropped.
        flow { emit(dataSource.clearUser()) }.watchIn(getCoroutineScope(), ErrorDiscarder, LogoutCollector(this, onLoggedOut)::collect)
    }

    /** Reloads the user's network subscriptions into the session. */
    fun syncSubscriptions() {
        // Each emitted entry list replaces the session user's subscription list through
        // SubscriptionsUpdater, which feeds subscriptionOffers.
        offerSource().watchIn(getCoroutineScope(), ErrorIgnorer, SubscriptionsUpdater)
    }

    fun setDistanceUnit(distanceUnit: DistanceUnit) {
        // Every token from observeStatus starts a new request, and flatMapLatest cancels one still
        // running; each response first saves the unit locally, then its content is stored through
        // FeatureSetter.
        consentRepository.mapper.observeStatus()
            .flatMapLatest { token -> flow<Any?> { SetDistanceUnitSettingsCollector(featureRepository, token, distanceUnit)(this) } }
            .onEach { distanceUnitSettingsSaver(distanceUnit) }
            .watchIn(getCoroutineScope(), IgnoreErrorHandler) { FeatureSetter((it as SetDistanceUnitSettingsUCResponse).content) }
    }

    /**
     * Same chain as setDistanceUnit, with the response content passed to StateValueSetter.
     */
    fun setSpeedUnit(speedUnit: SpeedUnit) {
        consentRepository.mapper.observeStatus()
            .flatMapLatest { token -> flow<SpeedUnitSettingsResponse> { SetSpeedUnitFlatMapCoroutine(consentRepository, speedUnit)(this, token) } }
            .onEach(SetSpeedUnitSettingsLambda(speedUnit))
            .watchIn(getCoroutineScope(), ErrorSwallower) { StateValueSetter(it.content) }
    }

    fun setTheme(type: ThemeMode) {
        preferencesSource.setTheme(type.value)
        // Persisting comes first, so a later onViewReady restores this choice.
        themeState.value = ThemeMode.entries.first { theme -> theme.value == type.value }
        val manager = uiModeManager
        when (type) {
            ThemeMode.SYSTEM -> {
                manager.setNightMode(UiModeManager.MODE_NIGHT_AUTO)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                // setApplicationNightMode exists only from API 31, so older versions rely on the
                // two calls above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    manager.setApplicationNightMode(UiModeManager.MODE_NIGHT_AUTO)
                }
            }
            ThemeMode.LIGHT -> {
                manager.setNightMode(UiModeManager.MODE_NIGHT_NO)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    manager.setApplicationNightMode(UiModeManager.MODE_NIGHT_NO)
                }
            }
            ThemeMode.DARK -> {
                manager.setNightMode(UiModeManager.MODE_NIGHT_YES)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    manager.setApplicationNightMode(UiModeManager.MODE_NIGHT_YES)
                }
            }
        }
    }
}
