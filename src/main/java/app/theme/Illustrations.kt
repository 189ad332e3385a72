package app.theme

/**
 * The drawable of each illustration slot, for one appearance ([LightIllustrations], [DarkIllustrations]).
 * The sign-in slots stand under two spellings; each set gives one and the other reads it.
 */
interface Illustrations {
    val home: Int
    val magnifier: Int
    val newsletter: Int
    val ratingComfortSecurity: Int
    val calendar: Int
    val syvoRo: Int
    val splashscreenTablet: Int
    val qualityRibbon: Int
    val homeCarCharging: Int
    val chargingVehicle: Int
    val logo: Int
    val contribute: Int
    val wallbox: Int
    val signInSyvoRo: Int
    val splashscreenMobile: Int
    val planner: Int
    val connectedCable: Int
    val chargeFinish: Int
    val signinRoute: Int get() = signInRoute
    val signInRoute: Int get() = signinRoute
    val signinPool: Int get() = signInPool
    val signInPool: Int get() = signinPool
    val signinFavorites: Int get() = signInFavorites
    val signInFavorites: Int get() = signinFavorites
    val signinCheckin: Int get() = signin
    val signin: Int get() = signinCheckin
}
