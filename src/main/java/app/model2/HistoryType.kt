package app.model2

/** The place history a list of places is stored under. */
typealias HistoryType = PlaceSource
