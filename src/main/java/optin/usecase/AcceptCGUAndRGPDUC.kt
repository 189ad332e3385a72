package optin.usecase

import app.error.ThrowableMapper
import app.remote.PlaylistService
import app.result.ApiResult
import app.result.emitToFlow
import app.usecases.DataRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import optin.model.ConditionType.CGU
import optin.model.ConditionType.RGPD

class AcceptCGUAndRGPDUC(
    private val repository: DataRepository,
    private val optinApi: PlaylistService
) {

    private val conditionTypes = listOf(
        CGU, RGPD
    )

    /**
     * The IDs follow the order of conditionTypes: CGU first, then RGPD.
     */
    private val conditionIds: ArrayList<Long> =
        ArrayList(
            conditionTypes.map {
                it.id
            }
        )

    /**
     * Accepts the conditions for [email] with the user's token, or the anonymous one before the
     * account exists (registration); a new token cancels any request still running for the previous
     * one, and errors are mapped before being rethrown to the collector.
     */
    operator fun invoke(email: String): Flow<ApiResult<Throwable, Unit>> {
        return repository.observeSettings()
            .flatMapLatest { token ->
                flow {
                    optinApi.removeTracks(conditionIds, email, token.token.value).emitToFlow(this)
                }
            }.catch { throw ThrowableMapper.map(it) }
    }
}
