package app.search.history

import app.mapping.fromPlace
import app.model.Place2

/** A place's row in the place search (see [fromPlace]), under the name the history reads it by. */
fun toLineViewModel(place: Place2, query: String, isHistory: Boolean) = fromPlace(place, query, isHistory)
