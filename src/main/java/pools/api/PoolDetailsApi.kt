/*
 * Declares two suspending, token-taking calls, each returning an ApiResult of a Throwable or an
 * entity.
 */
package pools.api

import app.result.ApiResult
import com.lorravo.multiplatform.api.apis.pools.entities.PoolDetailConnectorsResponseEntity
import com.lorravo.multiplatform.api.apis.pools.entities.PoolDetailEntity

/** The pools service: a pool's details and its connectors. */
interface PoolDetailsApi {
    suspend fun getConnectors(poolId: Long, token: String): ApiResult<Throwable, PoolDetailConnectorsResponseEntity>

    /**
     * Takes the pool id as a String, unlike getConnectors' Long.
     */
    suspend fun getDetails(poolId: String, token: String): ApiResult<Throwable, PoolDetailEntity>
}
