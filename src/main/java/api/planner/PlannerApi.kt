/*
 * Declares the suspend operations that callers use to reach the route planner: fetching routes and
 * alternatives, checking vehicle compatibility, and saving, listing and rating routes. Every
 * operation returns an ApiResult whose first type argument is Throwable, so callers handle failure
 * through that result type.
 */
package api.planner

import app.result.ApiResult
import com.lorravo.multiplatform.api.apis.planner.entities.AlternativeRoutesEntity
import com.lorravo.multiplatform.api.apis.planner.entities.RouteEntity
import com.lorravo.multiplatform.api.apis.planner.entities.SavedRouteEntity
import com.lorravo.multiplatform.api.apis.planner.entities.VehicleCompatibilityResponseEntity
import com.lorravo.multiplatform.api.apis.planner.requests.GetRouteRequest
import com.lorravo.multiplatform.api.apis.planner.requests.GetRoutesRequest
import com.lorravo.multiplatform.api.apis.planner.requests.SaveRouteRequest
import com.lorravo.multiplatform.api.apis.planner.requests.SendRatingRequest
import com.lorravo.multiplatform.api.apis.planner.requests.VehicleCompatibilityRequest

interface PlannerApi {
    /**
     * Takes an access token instead of a locale, as checkVehicleCompatibility does.
     */
    suspend fun sendRating(
        userId: String,
        sendRatingRequest: SendRatingRequest,
        accessToken: String
    ): ApiResult<Throwable, Unit>

    suspend fun getRoute(
        request: GetRouteRequest,
        locale: String
    ): ApiResult<Throwable, RouteEntity>

    /**
     * Needs only a locale, and its result is a plain String rather than an entity.
     */
    suspend fun getCompatiblePools(locale: String): ApiResult<Throwable, String>

    /**
     * Uses the same GetRouteRequest type as getRoute.
     */
    suspend fun getAlternativeRoutes(
        request: GetRouteRequest,
        locale: String
    ): ApiResult<Throwable, AlternativeRoutesEntity>

    suspend fun checkVehicleCompatibility(
        vehicleCompatibilityRequest: VehicleCompatibilityRequest,
        accessToken: String
    ): ApiResult<Throwable, VehicleCompatibilityResponseEntity>

    /**
     * The id is passed separately from the SaveRouteRequest body.
     */
    suspend fun saveRoute(
        id: String,
        request: SaveRouteRequest,
        locale: String
    ): ApiResult<Throwable, Unit>

    suspend fun getSavedRoutes(
        request: GetRoutesRequest,
        locale: String
    ): ApiResult<Throwable, List<SavedRouteEntity>>
}
