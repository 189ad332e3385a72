/*
 * Returns the illustration value for a color role. The dark or light illustration set is chosen
 * from an explicit flag, or, when none is given, from the current theme combined with the remote
 * config's dark-mode availability.
 */
package app.ui

import androidx.compose.runtime.Composable
import android.util.LruCache as MemoryCache
import app.offer.OfferModel
import app.session.RemoteConfig
import app.theme.ColorRole
import app.theme.ColorRole.*
import app.theme.DarkIllustrations
import app.theme.LightIllustrations
import app.theme.isDarkTheme

lateinit var cachedValue: MemoryCache<Unit, OfferModel>

@Composable
fun colorMapper(isDarkMode: Boolean? = null, type: ColorRole): Int {

    val offerState = collectState(RemoteConfig.configLazy)

    // A non-null isDarkMode always decides, so passing false forces the light set even in a dark
    // theme. Only null falls back to the theme check.
    val conMap = when (isDarkMode) {
        true -> DarkIllustrations
        false -> LightIllustrations
        else -> when (isDarkTheme() && offerState.value.darkModeAvailable) {
            true -> DarkIllustrations
            false -> LightIllustrations
        }
    }

    // This when has no else branch, so it must cover every ColorRole, and a new role will not
    // compile until it is mapped here.
    return when (type) {
        BRAND -> conMap.logo
        SPLASHSCREEEN_MOBILE -> conMap.splashscreenMobile
        SPLASHSCREEEN_TABLET -> conMap.splashscreenTablet

        SIGNIN_POOL -> conMap.signinPool
        SIGNIN_CHECKIN -> conMap.signinCheckin
        SIGNIN_ROUTE -> conMap.signinRoute
        SIGNIN_FAVORITES -> conMap.signinFavorites
        SIGNIN_COST_SIMULATOR -> conMap.signInSyvoRo

        COST_SIMULATOR -> conMap.syvoRo

        NEWSLETTER_MESSAGE -> conMap.newsletter

        PLANNER -> conMap.planner
        CONTRIBUTE -> conMap.contribute

        QUALITY_RIBBON -> conMap.qualityRibbon

        MAGNIFIER -> conMap.magnifier

        CALENDAR -> conMap.calendar

        RATING_COMFORT_SECURITY -> conMap.ratingComfortSecurity

        HOME -> conMap.home
        ECO_CHARGE_FINISH -> conMap.chargeFinish
        HOME_CAR_CHARGING -> conMap.homeCarCharging
        CONNECTED_CABLE -> conMap.connectedCable
        WALLBOX -> conMap.wallbox
        CHARGING_VEHICLE -> conMap.chargingVehicle
    }
}
