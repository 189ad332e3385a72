/*
 * Builds a UserFeaturesModel by fetching feature flags through FeaturesService on the IO
 * dispatcher and merging them with values read from ConfigProvider. authenticate returns a Result
 * and passes API failures through unchanged. On success it chooses an ads setup from the entity's
 * ads flag and the environment in MultiplatformUtils settings. fetchUserInfo returns a plain model
 * in both cases: one built from the default features, or one made of fixed fallback values. Both
 * success paths share the private toUserFeatures extension, which combines the API flags with the
 * caller's flags.
 */
package app.repository

import app.model.AdModel
import app.model.AdUnit
import app.model.AdsModel
import app.model.FrequencyLimit
import app.model.UserFeaturesModel
import app.remote.ConfigProvider
import app.remote.LoginService
import app.result.Environment
import multiplatform.MultiplatformUtils
import app.util.helpers.isInternalEmail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import righty.FeaturesService
import com.lorravo.multiplatform.api.apis.righty.entities.FeaturesEntity
import korlibs.time.days

/**
 * Loads the user's feature flags from the API and completes them with remote configuration values.
 */
internal class APIFeaturesRepository(
    private val remoteSource: ConfigProvider,
    private val featuresApi: FeaturesService,
): LoginService {

    /**
     * id and code go to getFeatures, while token is only passed to isInternalEmail. isTest becomes
     * the requested Tesla-linking flag, which toUserFeatures later ANDs with the entity's own
     * flag.
     */
    override suspend fun authenticate(
        id: Long,
        token: String,
        isTest: Boolean,
        code: String,
    ): Result<UserFeaturesModel> = withContext(Dispatchers.IO) {
        // Both branches produce a Result<UserFeaturesModel>, and onFailure rewraps the original
        // error without changing it.
        featuresApi.getFeatures(id, code)
            .fold(
                onSuccess = { features ->
                        val ads = if (!features.ads) {
                            // When the API turns ads off, neither settings nor the remote limit is
                            // read, so this path works even if MultiplatformUtils was never set
                            // up.
                            AdsModel()
                        } else {
                            // Settings are needed only when ads are on, and
                            // MultiplatformUtils.setup must run before this point. Otherwise the
                            // exception is thrown here rather than being returned as a
                            // Result.failure by this code.
                            val settings = MultiplatformUtils.settings
                                ?: throw IllegalStateException("MultiplatformUtils is not initialized. You must call MultiplatformUtils.setup before making requests")
                            // Falls back to the library's default span built from 7 when no limit is configured
                            val limit = FrequencyLimit(remoteSource.getHttpClient() ?: 7.days)
                            // Both branches build six AdModel entries in the same positions, and
                            // only the first entry gets the frequency limit.
                            if (settings.environment == Environment.DEV) {
                                // DEV gets six distinct units in this order: Map, PoolsListing,
                                // PoolDetailsInformation, PoolDetailsStations,
                                // PoolDetailsStationsConnectors, Profile. Only Map is capped.
                                AdsModel(
                                    AdModel(
                                        AdUnit.Map,
                                        limit
                                    ),
                                    AdModel(
                                        AdUnit.PoolsListing,
                                        null
                                    ),
                                    AdModel(
                                        AdUnit.PoolDetailsInformation,
                                        null
                                    ),
                                    AdModel(
                                        AdUnit.PoolDetailsStations,
                                        null
                                    ),
                                    AdModel(
                                        AdUnit.PoolDetailsStationsConnectors,
                                        null
                                    ),
                                    AdModel(
                                        AdUnit.Profile,
                                        null
                                    ),
                                )
                            } else {
                                // Every environment other than DEV gets six AdUnit.Test entries,
                                // with the limit again on the first entry only.
                                AdsModel(
                                    AdModel(
                                        AdUnit.Test,
                                        limit
                                    ),
                                    AdModel(
                                        AdUnit.Test,
                                        null
                                    ),
                                    AdModel(
                                        AdUnit.Test,
                                        null
                                    ),
                                    AdModel(
                                        AdUnit.Test,
                                        null
                                    ),
                                    AdModel(
                                        AdUnit.Test,
                                        null
                                    ),
                                    AdModel(
                                        AdUnit.Test,
                                        null
                                    ),
                                )
                            }
                        }
                        Result.success(
                            features.toUserFeatures(
                                ads = ads,
                                hasCompatibleCheckinNotification = remoteSource.hasCompatibleCheckinNotification(),
                                minimumAppVersion = remoteSource.getMinimumAppVersion(),
                                currentAppVersion = remoteSource.getVersionCode(),
                                isTeslaLinkingEnabled = isTest,
                                isRealtimeEnabled = remoteSource.isRealtimeEnabled(),
                                isAmenitiesLogEnabled = isInternalEmail(token),
                                isInternal = isInternalEmail(token),
                            )
                        )
                    },
                onFailure = { error -> Result.failure(error) }
            )
    }

    /**
     * Returns a model directly instead of a Result, so callers never see the API error and always
     * get a UserFeaturesModel.
     */
    override suspend fun fetchUserInfo(userId: String): UserFeaturesModel =
        withContext(Dispatchers.IO) {
            // On success, ads are always empty and Tesla linking is requested as true, so the
            // entity's flag alone decides it. Amenities-log and internal are false, so the
            // amenities filter and dark mode follow only the entity. On failure, fixed defaults
            // are used instead: availabilities filter and telreFen are on, orderPass is off (the
            // success path sets it on), and mapMarkersLimit falls back to Int.MAX_VALUE when
            // getVersionCode is null.
            featuresApi.getDefaultFeatures(userId)
                .fold(
                    onSuccess = { features ->
                        val ads = AdsModel()
                        features.toUserFeatures(
                            ads = ads,
                            hasCompatibleCheckinNotification = remoteSource.hasCompatibleCheckinNotification(),
                            minimumAppVersion = remoteSource.getMinimumAppVersion(),
                            currentAppVersion = remoteSource.getVersionCode(),
                            isTeslaLinkingEnabled = true,
                            isRealtimeEnabled = remoteSource.isRealtimeEnabled(),
                            isAmenitiesLogEnabled = false,
                            isInternal = false,
                        )
                    },
                    onFailure = {
                        UserFeaturesModel(
                            ads = AdsModel(),
                            hasCompatibleCheckinNotification = remoteSource.hasCompatibleCheckinNotification(),
                            minimumAppVersion = remoteSource.getMinimumAppVersion(),
                            mapMarkersLimit = remoteSource.getVersionCode() ?: Int.MAX_VALUE,
                            filtersRatingEnabled = false,
                            filtersNetworksEnabled = false,
                            displayPlusWhenLaunched = false,
                            filtersAmenitiesEnabled = false,
                            filtersAvailabilitiesEnabled = true,
                            orderPassEnabled = false,
                            amenities = emptyList(),
                            telreFenEnabled = true,
                            isTeslaLinkingEnabled = false,
                            hasActiveSubscription = false,
                            isRealtimeEnabled = remoteSource.isRealtimeEnabled(),
                            alternativeRouteEnabled = false,
                            darkModeAvailable = false,
                        )
                    }
                )
        }
}

/**
 * Merges entity fields with the caller's values. A null currentAppVersion gives mapMarkersLimit
 * Int.MAX_VALUE, while 50 gives 50. Tesla linking needs both the caller and the entity: true and
 * false gives false. Realtime likewise needs both remote config and isRealtimeStateEnabled. The
 * amenities filter is on if the entity enables it or isAmenitiesLogEnabled is true. Null amenities
 * become an empty list, orderPassEnabled and telreFenEnabled are always true, and
 * darkModeAvailable mirrors isInternal.
 */
private fun FeaturesEntity.toUserFeatures(
    ads: AdsModel, hasCompatibleCheckinNotification: Boolean, minimumAppVersion: String, currentAppVersion: Int?,
    isTeslaLinkingEnabled: Boolean, isRealtimeEnabled: Boolean, isAmenitiesLogEnabled: Boolean, isInternal: Boolean,
) = UserFeaturesModel(
    ads = ads, hasCompatibleCheckinNotification = hasCompatibleCheckinNotification, minimumAppVersion = minimumAppVersion,
    mapMarkersLimit = currentAppVersion ?: Int.MAX_VALUE, filtersRatingEnabled = filtersRating,
    filtersAmenitiesEnabled = filtersAmenities || isAmenitiesLogEnabled, filtersNetworksEnabled = filtersNetworks,
    displayPlusWhenLaunched = displayPlusWhenLaunched, filtersAvailabilitiesEnabled = filtersAvailabilities,
    orderPassEnabled = true, amenities = amenities.orEmpty(), telreFenEnabled = true,
    hasActiveSubscription = hasActiveSubscription, isTeslaLinkingEnabled = isTeslaLinkingEnabled && this.isTeslaLinkingEnabled,
    isRealtimeEnabled = isRealtimeEnabled && isRealtimeStateEnabled, alternativeRouteEnabled = plannerSave,
    darkModeAvailable = isInternal,
)
