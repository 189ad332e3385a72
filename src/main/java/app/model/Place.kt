package app.model

/** A place found by a search. */
typealias Place = Place2
