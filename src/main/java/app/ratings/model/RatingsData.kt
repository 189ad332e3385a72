package app.ratings.model

/** The ratings of a pool: global rating, its count and the specific ratings. */
typealias RatingsData = app.model.PoolRatingsModel
