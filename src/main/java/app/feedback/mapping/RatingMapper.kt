package app.feedback.mapping

import app.community.RatingModel
import app.community.RatingsModel
import com.lorravo.multiplatform.api.apis.community_feedbacks.entities.RatingEntity

/** Maps the community API's ratings; the detailed notes are kept only when all four are given. */
object RatingMapper {
    fun mapRating(entity: RatingEntity): RatingModel = RatingModel(
        id = entity.id,
        globalRate = entity.globalNote,
        ratings = if (entity.materialNote != null && entity.priceNote != null && entity.locationNote != null && entity.securityNote != null)
            RatingsModel(entity.materialNote, entity.priceNote, entity.locationNote, entity.securityNote) else null,
        comment = entity.comment,
    )
}
