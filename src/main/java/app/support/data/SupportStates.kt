package app.support.data

import app.model2.RecordEnvelope
import kotlinx.coroutines.flow.MutableStateFlow

/** The area a search asked the map to show: its query's bounds, or null while nothing is asked. */
object SupportStates {
    val uploadState = MutableStateFlow<RecordEnvelope?>(null)
}
