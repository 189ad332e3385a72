/*
 * Declares one suspending call that fetches a VehicleDetailVersionModel by a Long and a String id.
 */
package app.remote

import app.model.VehicleDetailVersionModel
import app.result.ApiResult

interface ImageService {
    suspend fun getImage(internalId: Long, externalId: String): ApiResult<Throwable, VehicleDetailVersionModel>
}
