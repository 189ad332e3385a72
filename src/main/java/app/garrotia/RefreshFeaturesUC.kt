/*
 * Fetches feature flags, from local defaults when nobody is signed in and from the remote service
 * otherwise, and for each response updates the user's premium flag and republishes the flags in
 * RemoteConfig.features.
 */
package app.garrotia

import analytics.AnalyticsEvent
import app.usecases.PlacesServiceWithDispatcher
import app.usecases.StationApiBundle
import app.usecases.UseCaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import app.model.UserFeaturesModel
import app.session.RemoteConfig
import app.session.UserSession

class RefreshFeaturesUC(
    val remoteRepository: StationApiBundle,
    val localRepository: PlacesServiceWithDispatcher,
) : AnalyticsEvent(0) {
    /**
     * The signed-in check runs when this method is called, not when the returned flow is
     * collected, so a later sign-in does not switch the source of an already built flow.
     */
    fun refreshFeaturesFlow(): Flow<UseCaseResponse> =
        (if (UserSession.getUser() == null) {
            localRepository.getDefaultFeatures()
        } else {
            remoteRepository.getUserFeatures()
        })
            .onEach {
                // Every response must carry a UserFeaturesModel; any other content type makes the
                // cast throw and ends the flow.
                val content = it.content as UserFeaturesModel
                val user = UserSession.userState.value
                // With no user, copy is skipped and the state is set to null again; otherwise only
                // subscriptions.hasPremiumSubscription changes, taken from hasActiveSubscription.
                UserSession.userState.value =
                    user?.copy(subscriptions = user.subscriptions.copy(hasPremiumSubscription = content.hasActiveSubscription))
                RemoteConfig.features.value = UserFeaturesModel(
                    ads = content.ads,
                    hasCompatibleCheckinNotification = content.hasCompatibleCheckinNotification,
                    minimumAppVersion = content.minimumAppVersion,
                    mapMarkersLimit = content.mapMarkersLimit,
                    filtersRatingEnabled = content.filtersRatingEnabled,
                    filtersAmenitiesEnabled = content.filtersAmenitiesEnabled,
                    filtersNetworksEnabled = content.filtersNetworksEnabled,
                    displayPlusWhenLaunched = content.displayPlusWhenLaunched,
                    filtersAvailabilitiesEnabled = content.filtersAvailabilitiesEnabled,
                    orderPassEnabled = content.orderPassEnabled,
                    amenities = content.amenities,
                    telreFenEnabled = content.telreFenEnabled,
                    hasActiveSubscription = content.hasActiveSubscription,
                    isTeslaLinkingEnabled = content.isTeslaLinkingEnabled,
                    isRealtimeEnabled = content.isRealtimeEnabled,
                    alternativeRouteEnabled = content.alternativeRouteEnabled,
                    darkModeAvailable = content.darkModeAvailable
                )
            }
}
