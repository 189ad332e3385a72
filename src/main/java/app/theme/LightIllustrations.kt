/*
 * Supplies the light theme's Illustrations by giving each property an Android drawable resource id
 * from the generated R class. Renaming or deleting one of these drawables breaks compilation here.
 * As a data object it has a single instance, compares equal only to itself and prints as its own
 * name. Property names do not always match their resource names: syvoRo and signInSyvoRo point to
 * the cost simulator drawables.
 */
package app.theme

import com.norvirio.android.R

data object LightIllustrations : Illustrations {
    override val home = R.drawable.design_illustration_home
    override val magnifier = R.drawable.design_illustration_magnifier
    override val signinRoute = R.drawable.design_illustration_signin_route
    override val newsletter = R.drawable.design_illustration_newsletter
    override val ratingComfortSecurity = R.drawable.design_illustration_rating_comfort_security
    override val calendar = R.drawable.design_illustration_calendar
    override val signinCheckin = R.drawable.design_illustration_signin_checkin
    override val syvoRo = R.drawable.design_illustration_cost_simulator
    override val signinPool = R.drawable.design_illustration_signin_pool
    override val splashscreenTablet = R.drawable.design_illustration_splashscreen_tablet
    override val qualityRibbon = R.drawable.design_illustration_quality_ribbon
    override val homeCarCharging = R.drawable.design_illustration_home_car_charging
    override val signinFavorites = R.drawable.design_illustration_signin_favorites
    override val chargingVehicle = R.drawable.design_illustration_charging_vehicle
    /**
     * Unlike the other properties, this one points at a logo drawable rather than a
     * design_illustration_ one.
     */
    override val logo = R.drawable.design_logo_chargemap_vertical_colored
    override val contribute = R.drawable.design_illustration_contribute
    override val wallbox = R.drawable.design_illustration_wallbox
    override val signInSyvoRo = R.drawable.design_illustration_sign_in_cost_simulator
    override val splashscreenMobile = R.drawable.design_illustration_splashscreen_mobile
    override val planner = R.drawable.design_illustration_planner
    override val connectedCable = R.drawable.design_illustration_connected_cable
    override val chargeFinish = R.drawable.design_illustration_charge_finish
}
