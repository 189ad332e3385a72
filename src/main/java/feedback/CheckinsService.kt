package feedback

import app.community.SuccessCheckinModel
import app.remote.ChannelService
import app.result.emitToFlow
import app.result.map
import app.usecases.ChargesLocalStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import reporting.reporterError

/** The signed-in user's checkins still waiting for a rating. */
data class CheckinsResult(val checkins: List<SuccessCheckinModel>)

/** Fetches the checkins to evaluate again for each signed-in token. */
class CheckinsService(val api: ChannelService, private val dispatchers: ChargesLocalStore) {
    operator fun invoke(): Flow<CheckinsResult> = dispatchers.observeVehicles().flatMapLatest { token ->
        flow { emitToFlow(api.getCheckinsToBeEvaluated(token.userId, token.token.value).map(::CheckinsResult), this) }
    }.catch { throw reporterError(it) }
}
