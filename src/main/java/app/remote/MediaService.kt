/*
 * Declares calls for charge compatibility, charge estimates, paged ChargeGroupModel lists and
 * TelreFen updates, plus one non-suspending stream. The four paged fetches share the same shape of
 * page, size, Long id and token, and each of them returns a ChargeGroupModel list inside
 * ApiResult. Most of the other calls send a vehicle version, a connector or a TelreFenModel
 * together with the token.
 */
package app.remote

import app.charge.ChargeGroupModel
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
 * Every call except observeMedia suspends and returns an ApiResult.
 */
interface MediaService {
    /**
     * The VehicleVersionModel is passed as a whole object, not as an id.
     */
    suspend fun getChargeCompatibility(
        id: Long,
        vehicleVersion: VehicleVersionModel,
        token: String
    ): ApiResult<Throwable, ChargeCompatibilityModel>
    /**
     * Returns a PassEventFlow directly, with no token and no ApiResult wrapper, so errors from
     * this stream are not reported through ApiResult.
     */
    fun observeMedia(id: Long): PassEventFlow
    /**
     * Only the time cap may be null.
     */
    suspend fun estimateCharge(
        id: Long,
        connector: LiveConnectorModel,
        vehicleVersion: VehicleVersionModel,
        settings: ChargeEstimateBatteryModel,
        maxTime: DateTime?,
        token: String
    ): ApiResult<Throwable, ChargeEstimateModel>
    /**
     * Paging goes by page size and page number: public, private, domestic and connected-cable charges.
     */
    suspend fun fetchPage(page: Int, pageSize: Int, id: Long, token: String): ApiResult<Throwable, List<ChargeGroupModel>>
    /**
     * Has the same parameter types as fetchPage, fetchTrending and fetchRecent, so the compiler
     * treats all four list calls as interchangeable. Only their names tell them apart.
     */
    suspend fun fetchRelated(page: Int, size: Int, vehicleId: Long, token: String): ApiResult<Throwable, List<ChargeGroupModel>>
    suspend fun fetchTrending(page: Int, size: Int, id: Long, token: String): ApiResult<Throwable, List<ChargeGroupModel>>
    suspend fun fetchRecent(page: Int, size: Int, id: Long, token: String): ApiResult<Throwable, List<ChargeGroupModel>>
    /**
     * Takes a TelreFenModel and returns a TelreFenModel inside ApiResult.
     */
    suspend fun stopTelreFen(id: Long, updates: TelreFenModel, token: String): ApiResult<Throwable, TelreFenModel>
    /**
     * Takes two Long values and a ConnectorType, and returns a TelreFenWaitingStationModel
     * referenced by its full package name.
     */
    suspend fun reportPlayback(
        id: Long,
        endTime: Long,
        timestamp: Long,
        connectorType: ConnectorType,
        token: String
    ): ApiResult<Throwable, app.charging.model.TelreFenWaitingStationModel>
}
