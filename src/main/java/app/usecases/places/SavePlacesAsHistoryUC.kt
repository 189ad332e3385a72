/*
 * Wraps history saving in a cold flow: each collection merges the places into the query's stored
 * history, saves it, and emits Unit once.
 */
package app.usecases.places

import app.model.Subscription2
import app.model2.PlaceQuery
import app.cache.PlaceHistoryCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class  SavePlacesAsHistoryUC(val historyStore: PlaceHistoryCache ) {

    operator fun invoke(term: PlaceQuery, value: List<Subscription2>): Flow<Unit> =
        flow { SavePlacesInvokeCoroutine(value, this@SavePlacesAsHistoryUC, term).invoke(this) }

}
