package mappers

import app.model.PoolSpecificRatingsModel
import app.model2.FeedbackRatingModel
import app.ratings.model.RatingsData

/** The ratings of a pool as the ratings dialog shows them: no author nor date; missing specific ratings count as 0. */
fun RatingMapper(ratings: RatingsData) = FeedbackRatingModel(
    null,
    false,
    null,
    ratings.globalRating,
    ratings.specificRatings ?: PoolSpecificRatingsModel(0.0, 0.0, 0.0, 0.0),
)
