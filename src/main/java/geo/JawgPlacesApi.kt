/*
 * Turns a free-text place query into a list of PlaceEntity values by calling the autocomplete
 * endpoint on api.jawg.io, biased toward the last known location when there is one. getPlaces
 * builds the request, requestAutocomplete turns it into query parameters and performs the GET, and
 * the response's features are then mapped into places with a position, optional bounds and a
 * radius chosen from the feature's layer. MultiplatformUtils.setup must have run before any
 * request, because choosing the access token reads its settings.
 */
package geo

import api.network.HttpMethod
import api.network.GenericRequest as RequestParams
import api.network.addPathSegment
import api.network.addQueries
import api.network.HttpClientHolder.getClient as httpClient
import api.network.requestMayBe
import app.result.ApiResult
import app.result.Environment
import app.result.NotSupported
import app.result.SettingsDefaults
import app.result.successMap
import com.lorravo.multiplatform.api.apis.jawg.entities.JawgFeatureGeometryEntity
import com.lorravo.multiplatform.api.apis.jawg.entities.JawgFeaturePropertiesEntity
import com.lorravo.multiplatform.api.apis.jawg.entities.JawgResponseEntity
import com.lorravo.multiplatform.api.apis.jawg.requests.JawgAutocompleteRequest
import com.lorravo.multiplatform.api.apis.places.entities.PlaceBoundsEntity
import com.lorravo.multiplatform.api.apis.places.entities.PlaceEntity
import app.remote.PlacesApi as PlacesService
import multiplatform.MultiplatformUtils

/**
 * lastLocation is called again on every getPlaces call, so a null location simply leaves out both
 * focus parameters.
 */
class JawgPlacesApi(private val lastLocation: () -> JawgLocation?) : PlacesService {
    override suspend fun getPlaces(query: String): ApiResult<Throwable, List<PlaceEntity>> {
        val location = lastLocation()
        return requestAutocomplete(
            JawgAutocompleteRequest(
                text = query,
                focusLat = location?.latitude?.toString(),
                focusLon = location?.longitude?.toString(),
                lang = SettingsDefaults.language(),
            )
        ).successMap { jawgResponse ->
            jawgResponse.features
        }.successMap { features ->
            features.map { featureEntity ->
                val properties: JawgFeaturePropertiesEntity = featureEntity.properties
                val geometry: JawgFeatureGeometryEntity = featureEntity.geometry
                val bboxEntity: List<Double>? = featureEntity.bbox
                val bounds: PlaceBoundsEntity? =
                    bboxEntity?.let {
                        // Only a four-value bbox is used, passed in reverse order: [a, b, c, d]
                        // becomes PlaceBoundsEntity(d, c, b, a). Any other length gives null
                        // bounds, as does a missing bbox.
                        if (bboxEntity.size == 4) {
                            PlaceBoundsEntity(
                                bboxEntity[3],
                                bboxEntity[2],
                                bboxEntity[1],
                                bboxEntity[0],
                            )
                        } else {
                            null
                        }
                    }

                // Coordinates are read longitude first, at index 0, and latitude at index 1. Any
                // layer not listed in the radius table falls back to 300.0 metres, so a "country"
                // match gets 500000.0 and a "street" match gets 300.0.
                PlaceEntity(
                    placeId = properties.id,
                    title = properties.name,
                    subtitle = properties.label,
                    latitude = geometry.coordinates[1],
                    longitude = geometry.coordinates[0],
                    bounds = bounds,
                    // Radius depends on the layer of the matched feature
                    radiusMeter = when (properties.layer) {
                        "coarse" -> 3000.0
                        "county" -> 400.0
                        "macrocounty" -> 600.0
                        "region" -> 30000.0
                        "macroregion" -> 50000.0
                        "country" -> 500000.0
                        "postalcode" -> 500000.0
                        else -> 300.0
                    },
                )
            }
        }
    }

    /**
     * This service has no place details (its places come with their position): always NotSupported.
     */
    override suspend fun getPlaceDetails(placeId: String): ApiResult<Throwable, PlaceEntity> = ApiResult.Failure(NotSupported)

    private suspend fun requestAutocomplete(request: JawgAutocompleteRequest): ApiResult<Throwable, JawgResponseEntity> {
        // listOfNotNull drops the focus and lang pairs whose values are null, while text and
        // access-token are always sent. A null settings object throws IllegalStateException here,
        // before any network call is made.
        val queries: List<Pair<String, String>> = listOfNotNull(
            "text" to request.text,
            request.focusLat?.let { "focus.point.lat" to it },
            request.focusLon?.let { "focus.point.lon" to it },
            request.lang?.let { "lang" to it },
            "access-token" to when (
                (MultiplatformUtils.settings
                    ?: throw IllegalStateException("MultiplatformUtils is not initialized. You must call MultiplatformUtils.setup before making requests")).environment
            ) {
                // Only the DEV environment selects the separate token, and every other environment
                // shares the second one.
                Environment.DEV -> "YOUR_JAWG_DEV_ACCESS_TOKEN"
                else -> "YOUR_JAWG_ACCESS_TOKEN"
            },
        )
        // The segments are appended in this order to build the path places/v1/autocomplete. Any
        // failure is returned by requestMayBe as an ApiResult, which the successMap steps in
        // getPlaces pass through unchanged.
        return requestMayBe<JawgResponseEntity>(httpClient(),
            RequestParams("api.jawg.io", HttpMethod.GET).apply {
                addPathSegment("places")
                addPathSegment("v1")
                addPathSegment("autocomplete")
                addQueries(queries)
            }
        )
    }
}
