/*
 * Pairs a feedback id and an anonymity flag with the rating being submitted.
 */
package app.community

data class RatingRequest(
        val feedbackId: Long,
        val isAnonymous: Boolean,
        val rating: RatingRequestModel
)
