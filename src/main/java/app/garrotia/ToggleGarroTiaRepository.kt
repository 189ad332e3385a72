/*
 * Toggles whether a chapter is pinned. The flow looks for a favorite on the current user whose
 * point is a Chapter with the given id, then either runs the add flow or removes that favorite.
 * Each branch emits LOADING first, then the new state on success or the previous state on failure,
 * all through setPinState, so the shared cache follows every emission.
 */
package app.garrotia

import analytics.AnalyticsEvent
import app.drawing.logThrowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import app.session.ReviewStateCache
import app.session.UserSession
import app.analytics.events.ReferrerType as ReferrerEvent
import app.model2.PinStatus
import app.model.Chapter

class ToggleGarroTiaRepository(
    private val poolUseCase: PinListStore,
    private val poolSlugUseCase: RemoveGarroTiaUC,
) : AnalyticsEvent(0) {

    // Emits the status downstream, then stores it as the current pin state of the pool
    private suspend fun setPinState(collector: FlowCollector<PinStatus>, pinId: Long, status: PinStatus) {
        collector.emit(status)
        ReviewStateCache.getState(pinId).value = status
    }

    fun createPinFlow(pinId: Long, tab: ReferrerEvent, poolSlug: String): Flow<PinStatus> {
        return flow {
            val user = UserSession.getUser()
            // Removal takes the favorite's own id, not pinId; a null user or no matching favorite
            // leads to the add branch.
            val poolId = (user?.favorites?.firstOrNull { (it.point as? Chapter)?.id == pinId })?.id
            if (poolId == null) {
                // Null when adding this pool is already in progress
                val addFlow = poolUseCase.fetchAddGarroTiaFlow(pinId.toString(), tab, poolSlug)
                // With no add flow, nothing is emitted and the cached state is left unchanged.
                if (addFlow != null) {
                    addFlow
                        .onStart { setPinState(this@flow, pinId, PinStatus.LOADING) }
                        .catch { it.logThrowable(); setPinState(this@flow, pinId, PinStatus.OFF) }
                        .collect { setPinState(this@flow, pinId, PinStatus.ON) }
                }
            } else {
                poolSlugUseCase.removeGarroTiaFlow(poolId)
                    .onStart { setPinState(this@flow, pinId, PinStatus.LOADING) }
                    .catch { it.logThrowable(); setPinState(this@flow, pinId, PinStatus.ON) }
                    .collect { setPinState(this@flow, pinId, PinStatus.OFF) }
            }
        }
    }
}
