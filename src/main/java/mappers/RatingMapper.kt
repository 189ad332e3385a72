package mappers

import app.community.CommunityModel
import app.community.CommunityReportModel
import app.community.SuccessCheckinModel
import app.model.PoolSpecificRatingsModel
import app.model2.FeedbackRatingModel
import app.ratings.model.RatingsData
import time.DateTime

/** The ratings of a pool as the ratings dialog shows them: no author nor date; missing specific ratings count as 0. */
fun RatingMapper(ratings: RatingsData) = FeedbackRatingModel(
    null,
    false,
    null,
    ratings.globalRating,
    ratings.specificRatings ?: PoolSpecificRatingsModel(0.0, 0.0, 0.0, 0.0),
)

/**
 * One feedback's rating as the ratings dialog shows it: its author, the date of the charge (or of
 * the incident reported), its global and specific rates; null for a feedback that has no rating.
 */
fun RatingMapper(feedback: CommunityModel): FeedbackRatingModel? {
    val (rating, date) = when (feedback) {
        is SuccessCheckinModel -> feedback.rating to feedback.startDate
        is CommunityReportModel -> feedback.rating to feedback.incidentDate
        else -> null to null
    }
    if (rating == null || date == null) return null
    val rates = rating.ratings
    return FeedbackRatingModel(
        feedback.user.name,
        feedback.isAnonymous,
        DateTime(date),
        rating.globalRate.toDouble(),
        PoolSpecificRatingsModel(
            (rates?.materialRate ?: 0).toDouble(),
            (rates?.priceRate ?: 0).toDouble(),
            (rates?.locationRate ?: 0).toDouble(),
            (rates?.securityRate ?: 0).toDouble(),
        ),
    )
}
