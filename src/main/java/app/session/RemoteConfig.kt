/*
 * Holds the feature configuration as a process-wide state flow, with defaults in place until
 * another value is set; getConfig and features read the same flow.
 */
package app.session

import app.model.AdsModel
import app.model.UserFeaturesModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The defaults turn off most filters and linked features, keep the order pass and the Plus screen
 * at launch enabled, and set the minimum app version to 0.0.0.
 */
object RemoteConfig {
    /**
     * Defaults used until the remote features are loaded; no limit on map markers.
     */
    val configLazy: MutableStateFlow<UserFeaturesModel> = MutableStateFlow(
        UserFeaturesModel(
            ads = AdsModel(),
            hasCompatibleCheckinNotification = false,
            minimumAppVersion = "0.0.0",
            mapMarkersLimit = Int.MAX_VALUE,
            filtersRatingEnabled = false,
            filtersAmenitiesEnabled = false,
            filtersNetworksEnabled = false,
            displayPlusWhenLaunched = true,
            filtersAvailabilitiesEnabled = false,
            orderPassEnabled = true,
            amenities = emptyList(),
            telreFenEnabled = false,
            hasActiveSubscription = false,
            isTeslaLinkingEnabled = false,
            isRealtimeEnabled = false,
            alternativeRouteEnabled = false,
            darkModeAvailable = false,
        ),
    )

    fun getConfig(): UserFeaturesModel? = configLazy.value

    val features get() = configLazy
}
