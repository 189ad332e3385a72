/*
 * Sends a checkin for each value observed from the store, reports analytics after each emitted
 * model, and rethrows any failure as a domain error.
 */
package feedback

import app.community.CheckinRequest
import app.community.CommunityModel
import app.remote.ChannelService
import app.usecases.ChargesLocalStore
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

/**
 * Use case adding a checkin and reporting it to analytics.
 */
@Suppress("UseDataClass")
class AddCheckinUC(
    val feedbackRepository: ChannelService,
    val clock: ChargesLocalStore,
) {
    /**
     * transformLatest cancels a request still in flight when a newer value arrives, so only the
     * latest value's result reaches downstream.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(checkin: CheckinRequest): Flow<CommunityModel> =
        clock.observeVehicles()
            .transformLatest { location ->
                AddCheckinFlatMap(this@AddCheckinUC, checkin).collect(this, location)
            }
            .onEach {
                // Runs once per emitted model and reports the original request, not the returned
                // model.
                AddCheckinAnalytics(checkin)
            }
            .catch {
                AddCheckinErrorHandler(it)
            }
}
