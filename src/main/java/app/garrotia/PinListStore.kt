/*
 * Pushes a pin to favorites remotely and keeps its id in items while the flow runs, so a repeat
 * request for that id gets null; each result goes to AddGarroTiaCoroutine.
 */
package app.garrotia

import analytics.AnalyticsEvent
import app.analytics.events.ReferrerType
import app.model.ChangeSet
import app.result.emitToFlow
import app.usecases.RemoteConverterHolder
import events.AddPinPoolEvent
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class PinListStore(val repository: RemoteConverterHolder) : AnalyticsEvent(0) {
    val items = arrayListOf<Any>()

    /** Adds the pool to the favorites with the user's token; null while an add of it is running. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun fetchAddGarroTiaFlow(pinId: String, referrer: ReferrerType, poolSlug: String): Flow<ChangeSet>? {
        if (items.contains(pinId)) return null
        items.add(pinId)
        // flatMapLatest restarts the push on each new credential, cancelling the old one;
        // onCompletion frees the id after success, error or cancellation, for example when a
        // non-numeric pinId fails toLong().
        return repository.converter.observeVehicles()
            .flatMapLatest { token -> flow { emitToFlow(repository.remote.pushChanges(pinId.toLong(), token.userId, token.token.value), this) } }
            .onEach(AddGarroTiaCoroutine(AddPinPoolEvent.Params(referrer, poolSlug), pinId)::invoke)
            .onCompletion { items.remove(pinId) }
    }
}
