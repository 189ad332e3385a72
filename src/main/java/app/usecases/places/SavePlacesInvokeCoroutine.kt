package app.usecases.places

import app.model.Subscription2
import app.model2.PlaceQuery
import kotlinx.coroutines.flow.FlowCollector

class SavePlacesInvokeCoroutine(private val places: List<Subscription2>, private val useCase: SavePlacesAsHistoryUC, private val value: PlaceQuery)  {

    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        // Example: stored [a,b], new [b,c] gives saved [b,c,a] in that order.
        val ids = places.map { it.id }
        // New places go first; "LOCATION" entries are dropped and each id is kept once
        useCase.historyStore.savePlaceHistory( value, ArrayList(useCase.historyStore.loadPlaceHistory( value ).filter{!ids.contains(it.id)}.toMutableList().apply { addAll(0, places) }.filter {it.id != "LOCATION"}.distinctBy{ it.id }) )
        // One Unit is emitted only after the history save returns.
        collector.emit(Unit)
    }

}
