package app.remote

import app.charge.model.ChargeCompatibilityModel
import app.charge.model.ChargeEstimateBatteryModel
import app.charge.model.ChargeEstimateModel
import app.charging.model.TelreFenModel
import app.model.ConnectorType
import app.model.LiveConnectorModel
import app.model.VehicleVersionModel
import app.repository.PassEventFlow
import app.result.ApiResult
import korlibs.time.DateTime

/**
 * Fetch and update calls return an ApiResult, while the list, delete and playback calls return Any
 * with no typed error.
 */
interface MediaService {
    suspend fun getMediaDetails(
        id: Long,
        vehicleVersion: VehicleVersionModel,
        token: String
    ): ApiResult<Throwable, ChargeCompatibilityModel>
    fun observeCharge(id: Long): PassEventFlow
    /**
     * Every argument except id may be null, so the estimate request has to be built without a
     * connector, vehicle, battery settings, time cap or token.
     */
    suspend fun createCharge(
        id: Long,
        connector: LiveConnectorModel?,
        vehicleVersion: VehicleVersionModel?,
        settings: ChargeEstimateBatteryModel?,
        maxTime: DateTime?,
        token: String?
    ): ApiResult<Throwable, ChargeEstimateModel>
    /**
     * Paging goes by page number and page size, and the result has to be cast by the caller.
     */
    suspend fun listCharges(page: Int, pageSize: Int, id: Long, token: String): Any
    suspend fun getTrending(page: Int, size: Int, id: Long, token: String): Any
    suspend fun getCharge(page: Int, size: Int, vehicleId: Long, token: String): Any
    suspend fun deleteCharge(page: Int, size: Int, id: Long, token: String): Any
    suspend fun updateCharge(id: Long, updates: TelreFenModel, token: String): ApiResult<Throwable, TelreFenModel>
    /**
     * Takes both an end time and a timestamp as Long values alongside the connector type.
     */
    suspend fun reportPlayback(
        id: Long,
        endTime: Long,
        timestamp: Long,
        connectorType: ConnectorType,
        token: String
    ): Any
}
