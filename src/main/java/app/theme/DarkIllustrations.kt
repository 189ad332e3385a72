/*
 * Maps each illustration slot of the Illustrations interface to a drawable resource ID for dark
 * mode. Every property is a getter with no backing field, so each read returns the compiled R
 * constant and the object holds no state. Most slots point at a resource whose name ends in _dark,
 * but a few use names without that suffix.
 */
package app.theme

import androidx.annotation.DrawableRes
import com.norvirio.android.R

/**
 * A data object is a single instance with a readable toString and equality, so callers can compare
 * it by identity or equals; internal keeps it out of other modules.
 */
internal data object DarkIllustrations : Illustrations {
    override val signInFavorites: Int
        @DrawableRes get() = R.drawable.design_illustration_signin_favorites_dark
    /**
     * This slot uses a resource without a _dark suffix, as the syvoRo slot below does.
     */
    override val signInSyvoRo: Int
        @DrawableRes get() = R.drawable.design_illustration_sign_in_cost_simulator
    override val calendar: Int
        @DrawableRes get() = R.drawable.design_illustration_calendar_dark
    override val home: Int
        @DrawableRes get() = R.drawable.design_illustration_home_dark
    override val qualityRibbon: Int
        @DrawableRes get() = R.drawable.design_illustration_quality_ribbon_dark
    override val chargeFinish: Int
        @DrawableRes get() = R.drawable.design_illustration_charge_finish_dark
    override val splashscreenTablet: Int
        @DrawableRes get() = R.drawable.design_illustration_splashscreen_tablet_dark
    override val magnifier: Int
        @DrawableRes get() = R.drawable.design_illustration_magnifier_dark
    override val chargingVehicle: Int
        @DrawableRes get() = R.drawable.design_illustration_charging_vehicle_dark
    override val ratingComfortSecurity: Int
        @DrawableRes get() = R.drawable.design_illustration_rating_comfort_security_dark
    override val signInRoute: Int
        @DrawableRes get() = R.drawable.design_illustration_signin_route_dark
    override val splashscreenMobile: Int
        @DrawableRes get() = R.drawable.design_illustration_splashscreen_mobile_dark
    override val connectedCable: Int
        @DrawableRes get() = R.drawable.design_illustration_connected_cable_dark
    override val newsletter: Int
        @DrawableRes get() = R.drawable.design_illustration_newsletter_dark
    override val signInPool: Int
        @DrawableRes get() = R.drawable.design_illustration_signin_pool_dark
    override val wallbox: Int
        @DrawableRes get() = R.drawable.design_illustration_wallbox_dark
    override val contribute: Int
        @DrawableRes get() = R.drawable.design_illustration_contribute_dark
    /**
     * The logo name carries no _dark suffix, so any dark look must come from the drawable itself
     * or a night resource qualifier.
     */
    override val logo: Int
        @DrawableRes get() = R.drawable.design_logo_chargemap_vertical
    override val signin: Int
        @DrawableRes get() = R.drawable.design_illustration_signin_checkin_dark
    override val homeCarCharging: Int
        @DrawableRes get() = R.drawable.design_illustration_home_car_charging_dark
    override val syvoRo: Int
        /**
         * Like signInSyvoRo, this reuses the non-dark asset.
         */
        @DrawableRes get() = R.drawable.design_illustration_cost_simulator
    override val planner: Int
        @DrawableRes get() = R.drawable.design_illustration_planner_dark
}
