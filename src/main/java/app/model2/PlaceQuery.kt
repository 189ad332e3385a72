package app.model2

/** The place history a search's picked places are saved to. */
typealias PlaceQuery = PlaceSource
