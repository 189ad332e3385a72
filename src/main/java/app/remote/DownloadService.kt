/*
 * Declares suspending calls around downloads, pools and route locations, and each of them returns
 * an ApiResult with a Throwable error side. Ids are passed as either Long or String. Several calls
 * pair an id with a user or device string.
 */
package app.remote

import app.model.ChargerModel
import app.model.Chapter
import app.model.ContributionModel
import app.model.FiltersState
import app.model.LocationModel
import app.model.PagedList
import app.model.PoolDetailsModel
import app.model.RouteLocation
import app.model.SearchFiltersModel
import app.model.SearchQuery
import app.result.ApiResult
import app.result.Distance2
import app.result.ImageFormat

interface DownloadService {
    /**
     * Returns the same PoolDetailsModel type as getStateDownloadUrl, but it is keyed by a Long and
     * a user string.
     */
    suspend fun getDownloadInfo(response: Long, userId: String): ApiResult<Throwable, PoolDetailsModel>
    /**
     * offset and limit are plain Ints, and the result is one PagedList page of Chapter items.
     */
    suspend fun getNearestPools(location: LocationModel, filters: SearchFiltersModel, offset: Int, limit: Int, fileExtension: ImageFormat, deviceId: String): ApiResult<Throwable, PagedList<Chapter>>
    suspend fun getDownloadState(query: Long, serviceId: String): ApiResult<Throwable, ContributionModel>
    /**
     * Takes a ContributionModel, a list of Long ids and a total size, and answers with a single
     * Long inside ApiResult.
     */
    suspend fun enqueueDownload(description: ContributionModel, packageId: List<Long>, totalSize: Long, type: String): ApiResult<Throwable, Long>
    /**
     * Only eventId and distanceFromLatitude are nullable. The remaining four arguments, typed
     * SearchQuery, FiltersState, ImageFormat and String, are required, so go by the types when
     * passing them.
     */
    suspend fun listDownloads(eventId: String?, distanceFromLatitude: Distance2?, distanceFromLongitude: SearchQuery, searchQuery: FiltersState, filtersState: ImageFormat, events: String): ApiResult<Throwable, List<RouteLocation>>
    suspend fun getStateDownloadUrl(url: String, uri: String): ApiResult<Throwable, PoolDetailsModel>
    /**
     * Returns the path as a plain String inside ApiResult.
     */
    suspend fun getDownloadPath(serverId: Long, userId: String): ApiResult<Throwable, String>
    /**
     * maxResults is typed as a String rather than a number, so callers must format the value
     * before making the call.
     */
    suspend fun listDownloadItems(item: Long, maxResults: String): ApiResult<Throwable, List<ChargerModel>>
}
