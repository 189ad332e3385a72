/*
 * Declares route and track calls: suspending reads and updates that return ApiResult, plus one
 * non-suspending flow of route results. getAllTracks returns ClusterPointModel lists and
 * getTrackHistory returns SavedRouteModel lists. The rating, rename and delete calls return Unit.
 */
package app.remote

import app.charge.UserDefinedRouteChargesModel
import app.model.ArchiveOptions
import app.model.ClusterPointModel
import app.model.PlannerFiltersModel
import app.model.RouteModel
import app.model.RouteRatingModel
import app.model.SavedRouteModel
import app.model.SearchQuery
import app.model.VehicleCompatibilityModel
import app.result.ApiResult
import app.result.ImageFormat
import kotlinx.coroutines.flow.Flow

interface TrackService {
    suspend fun getTrack(id: Long, post: String): ApiResult<Throwable, VehicleCompatibilityModel>
    /**
     * status and fields are nullable, while query, filters and orderBy are required.
     */
    suspend fun getAllTracks(status: String?, query: SearchQuery, filters: PlannerFiltersModel, fields: ImageFormat?, orderBy: String): ApiResult<Throwable, List<ClusterPointModel>>
    /**
     * enabled is the only nullable argument, and it is an Int, not a Boolean.
     */
    suspend fun setTrackRating(limit: String, enabled: Int?, size: String): ApiResult<Throwable, Unit>
    /**
     * Takes a RouteRatingModel in the id position, with the token passed first.
     */
    suspend fun renameTrack(token: String, id: RouteRatingModel, plugName: String): ApiResult<Throwable, Unit>
    /**
     * This call does not suspend and returns a flow of the main and alternative route results, not an ApiResult.
     */
    fun observeTrack(config: ArchiveOptions, state: UserDefinedRouteChargesModel, condition: Boolean, minLevel: String): Flow<Pair<ApiResult<Throwable, RouteModel>?, ApiResult<Throwable, List<RouteModel>>?>>
    suspend fun deleteTrack(request: String, status: String): ApiResult<Throwable, Unit>
    suspend fun getTrackHistory(endpoint: Long, date: String): ApiResult<Throwable, List<SavedRouteModel>>
}
