package app.model

/** A pool photo with the URLs of its sizes. */
typealias Photo = PhotoModel
