/*
 * Declares suspend calls for pool data: legend groups for an optional country, and paginated pools
 * from either a nearest-pools or a map-pools request, with failures returned as a Throwable inside
 * ApiResult.
 */
package app.calvevel

import com.lorravo.multiplatform.api.apis.calvevel.entities.LegendGroupEntity
import com.lorravo.multiplatform.api.apis.calvevel.entities.PoolsPaginatedEntity
import com.lorravo.multiplatform.api.apis.calvevel.requests.GetMapPoolsRequest
import com.lorravo.multiplatform.api.apis.calvevel.requests.GetNearestPoolsRequest
import app.result.ApiResult

interface CalvevelPoolsApi {
    suspend fun getLegendGroups(country: String?): ApiResult<Throwable, List<LegendGroupEntity>>
    /**
     * Both pool queries take a locale string next to the request and share the
     * PoolsPaginatedEntity result type.
     */
    suspend fun getNearestPools(
        request: GetNearestPoolsRequest,
        locale: String
    ): ApiResult<Throwable, PoolsPaginatedEntity>

    suspend fun getMapPools(
        request: GetMapPoolsRequest,
        locale: String
    ): ApiResult<Throwable, PoolsPaginatedEntity>
}
