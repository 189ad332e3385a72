package app.ui

import androidx.compose.runtime.Composable
import app.cache.MemoryCache
import app.offer.OfferModel
import app.offer.OfferStore
import app.theme.ColorRole
import app.theme.ColorRole.*
import app.theme.DarkIllustrations
import app.theme.LightIllustrations
import app.theme.isDarkTheme

/**
 * Reading this before it has been assigned throws UninitializedPropertyAccessException.
 */
lateinit var cachedValue: MemoryCache<Unit, OfferModel>

@Composable
fun colorMapper(isDarkMode: Boolean? = null, type: ColorRole): Int {

    // The offer state is observed even when isDarkMode is given explicitly, so offer changes still
    // trigger recomposition.
    val offerState = rememberStoreState(OfferStore.state)

    // An explicit isDarkMode overrides everything. When it is null, dark illustrations are used
    // only if the system theme is dark and the offer allows dark mode.
    val conMap = when (isDarkMode) {
        true -> DarkIllustrations
        false -> LightIllustrations
        else -> when (isDarkTheme() && offerState.value.darkModeAvailable) {
            true -> DarkIllustrations
            false -> LightIllustrations
        }
    }

    // The when has no else branch, so adding a ColorRole value without a matching branch here
    // fails to compile.
    return when (type) {
        BRAND -> conMap.getLogo()
        SPLASHSCREEEN_MOBILE -> conMap.getSplashscreenMobile()
        SPLASHSCREEEN_TABLET -> conMap.getSplashscreenTablet()

        SIGNIN_POOL -> conMap.getSigninPool()
        SIGNIN_CHECKIN -> conMap.getSigninCheckin()
        SIGNIN_ROUTE -> conMap.getSigninRoute()
        SIGNIN_FAVORITES -> conMap.getSigninFavorites()
        SIGNIN_COST_SIMULATOR -> conMap.getSignInSyvoRo()

        COST_SIMULATOR -> conMap.getSyvoRo()

        NEWSLETTER_MESSAGE -> conMap.getNewsletter()

        PLANNER -> conMap.getPlanner()
        CONTRIBUTE -> conMap.getContribute()

        QUALITY_RIBBON -> conMap.getQualityRibbon()

        MAGNIFIER -> conMap.getMagnifier()

        CALENDAR -> conMap.getCalendar()

        RATING_COMFORT_SECURITY -> conMap.getRatingComfortSecurity()

        HOME -> conMap.getHome()
        ECO_CHARGE_FINISH -> conMap.getChargeFinish()
        HOME_CAR_CHARGING -> conMap.getHomeCarCharging()
        CONNECTED_CABLE -> conMap.getConnectedCable()
        WALLBOX -> conMap.getWallbox()
        CHARGING_VEHICLE -> conMap.getChargingVehicle()
    }
}
