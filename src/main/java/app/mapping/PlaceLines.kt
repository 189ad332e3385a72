package app.mapping

import app.model.Place2
import app.search.lines.HistoryLineViewModel
import app.search.lines.LineViewModel
import app.search.lines.ResultLineViewModel

/** The row of [place] in the place search, its name matched against [query]: a history row, or a found one. */
fun fromPlace(place: Place2, query: String, isHistory: Boolean): LineViewModel =
    if (isHistory) HistoryLineViewModel(place, query) else ResultLineViewModel(place, query)
