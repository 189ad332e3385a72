package app.model

/** A place with its full details, as the search history keeps it. */
typealias Subscription2 = PlaceDetailsModel
