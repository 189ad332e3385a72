package app.feedback.mapping

import app.community.ChargemapFeedbackModel
import app.community.CommunityBaseModel
import app.community.CommunityCommentModel
import app.community.CommunityConnectorModel
import app.community.CommunityModel
import app.community.CommunityReportModel
import app.community.PartnerFeedbackResponseModel
import app.community.RunningCheckinModel
import app.community.SuccessCheckinModel
import app.community.UserModel
import app.community.VehicleModel
import app.expiry.IsDatePassedPredicate
import app.result.DateParser
import com.lorravo.multiplatform.api.apis.community_feedbacks.entities.CheckinEntity
import com.lorravo.multiplatform.api.apis.community_feedbacks.entities.CommentEntity
import com.lorravo.multiplatform.api.apis.community_feedbacks.entities.FeedbackChargemapResponseEntity
import com.lorravo.multiplatform.api.apis.community_feedbacks.entities.FeedbackEntity
import com.lorravo.multiplatform.api.apis.community_feedbacks.entities.FeedbackPartnerResponseEntity
import com.lorravo.multiplatform.api.apis.community_feedbacks.entities.ReportEntity
import connector.ConnectorTypeMapper
import date.DateFormats
import date.DateTime
import ratings.RatingMapper
import report.ReportReason
import usecase.UseCaseRunner

fun mapCheckin(entity: CheckinEntity): CommunityBaseModel {
    // A null result means the end date is missing or not yet passed, so the check-in maps to a
    // running one.
    val isPassed = UseCaseRunner.execute(IsDatePassedPredicate, entity.chargeEndDate) as Boolean?
    var isAnonymous = entity.isAnonymous
    val user = UserModel(
        id = entity.userId,
        username = entity.userUsername ?: run {
            // A missing username forces the check-in to be shown as anonymous, whatever the entity
            // says.
            isAnonymous = true
            ""
        }
    )
    val creationDate = DateParser.parse(entity.creationDate, DateFormats.dateTime)
    val startDate = DateParser.parse(entity.chargeStartDate, DateFormats.dateTime)
    // A vehicle needs both brand and model names; if either is missing, no vehicle is attached.
    val vehicle = if (entity.vehicleModelName != null && entity.vehicleBrandName != null) {
        VehicleModel(
            name = entity.vehicleModelName,
            brand = entity.vehicleBrandName,
        )
    } else null

    // An unknown connector type leaves the connector out
    val connector = entity.connectorType?.let { ConnectorTypeMapper.fromValue(it) }?.let { CommunityConnectorModel(connectorType = it, maxPower = entity.connectorMaxPower) }

    // Only a confirmed passed end date gives a finished check-in; both false and null give a
    // running one.
    return when (isPassed) {
        true -> SuccessCheckinModel(
            id = entity.checkinId,
            user = user,
            poolId = entity.poolId,
            poolName = entity.poolName,
            isAnonymous = isAnonymous,
            creationDate = creationDate,
            chargeStartDate = startDate,
            vehicle = vehicle,
            connector = connector,
            chargemapResponse = entity.chargemapResponse?.let(::mapChargemapResponse),
            partnerResponse = entity.partnerResponse?.let(::mapPartnerResponse),
            rating = entity.rating?.let(RatingMapper::toModel),
            withChargemapPass = entity.isChargeWithPass,
        )

        else -> RunningCheckinModel(
            id = entity.checkinId,
            user = user,
            poolId = entity.poolId,
            poolName = entity.poolName,
            isAnonymous = isAnonymous,
            creationDate = creationDate,
            chargeStartDate = startDate,
            vehicle = vehicle,
            connector = connector,
            endDate = entity.chargeEndDate?.let { DateTime(DateParser.parse(it, DateFormats.dateTime)) }
        )
    }
}

/**
 * The username falls back to an empty string, but anonymity is derived from it separately below.
 */
fun mapReport(entity: ReportEntity): CommunityReportModel {
    val user = UserModel(
        id = entity.userId,
        username = entity.userUsername ?: ""
    )
    // A missing username makes the report anonymous; otherwise the entity's own flag is kept.
    val isAnonymous = entity.userUsername?.let { entity.isAnonymous } ?: true
    val creationDate = DateParser.parse(entity.creationDate, DateFormats.dateTime)
    val incidentDate = DateParser.parse(entity.incidentDate, DateFormats.dateTime)
    // Reasons are matched by value; an unmatched or unexpected value maps to ReportReason.Unknown
    // rather than failing.
    val reason = ReportReason.values().firstOrNull { o30.p_2.z(it.value, entity.reason) } ?: ReportReason.Unknown
    return CommunityReportModel(
        id = entity.reportId,
        user = user,
        poolId = entity.poolId,
        poolName = entity.poolName,
        isAnonymous = isAnonymous,
        creationDate = creationDate,
        incidentDate = incidentDate,
        reason = reason,
        rating = entity.rating?.let(RatingMapper::toModel),
        comment = entity.comment,
        isOperatorWarned = entity.isOperatorWarned,
        chargemapResponse = entity.chargemapResponse?.let(::mapChargemapResponse),
        partnerResponse = entity.partnerResponse?.let(::mapPartnerResponse),
        reportType = entity.reportType
    )
}

/**
 * The user is built inside the constructor call so a missing username can still flip the flag in
 * time.
 */
fun mapComment(entity: CommentEntity): CommunityCommentModel {
    var isAnonymous = entity.isAnonymous
    return CommunityCommentModel(
        id = entity.commentId,
        user = UserModel(
            id = entity.userId,
            username = entity.userUsername ?: run {
                // The username is evaluated while the arguments are built, before isAnonymous is
                // read, so this reassignment is what gets passed.
                isAnonymous = true
                ""
            }
        ),
        poolId = entity.poolId,
        poolName = entity.poolName,
        isAnonymous = isAnonymous,
        creationDate = DateParser.parse(entity.creationDate, DateFormats.dateTime),
        chargemapResponse = entity.chargemapResponse?.let(::mapChargemapResponse),
        partnerResponse = entity.partnerResponse?.let(::mapPartnerResponse),
        comment = entity.comment,
        commentType = entity.commentType
    )
}

/**
 * A response without content yields null, so callers drop the whole Chargemap response instead of
 * showing an empty one.
 */
fun mapChargemapResponse(entity: FeedbackChargemapResponseEntity): ChargemapFeedbackModel? = ChargemapFeedbackModel(
    content = entity.content ?: return null,
    date = DateParser.parse(entity.date, DateFormats.dateTime)
)

/**
 * Unlike the Chargemap response, a partner response is always mapped, even without content.
 */
fun mapPartnerResponse(entity: FeedbackPartnerResponseEntity): PartnerFeedbackResponseModel = PartnerFeedbackResponseModel(
    date = DateParser.parse(entity.date, DateFormats.dateTime),
    content = entity.content,
    owner = entity.name,
)

/**
 * The when covers each entity type it handles; a new FeedbackEntity subtype needs its own branch
 * here.
 */
fun mapFeedback(entity: FeedbackEntity): CommunityModel = when (entity) {
    is CheckinEntity -> mapCheckin(entity)
    is ReportEntity -> mapReport(entity)
    is CommentEntity -> mapComment(entity)
}

// Responses from Chargemap and partners are not carried over to the copy
fun CommunityModel.copyFeedback(
    user: UserModel = this.user,
    poolId: Long = this.poolId,
    isAnonymous: Boolean = this.isAnonymous,
    chargeStartDate: Double = (this as? CommunityBaseModel)?.chargeStartDate ?: System.currentTimeMillis().toDouble(),
    vehicle: VehicleModel? = (this as? CommunityBaseModel)?.vehicle,
    connector: CommunityConnectorModel? = (this as? CommunityBaseModel)?.connector,
    runningEndDate: DateTime? = (this as? RunningCheckinModel)?.endDate
): CommunityModel = when (this) {

    is RunningCheckinModel -> RunningCheckinModel(
        id = id,
        user = user,
        poolId = poolId,
        poolName = poolName,
        isAnonymous = isAnonymous,
        creationDate = creationDate,
        chargeStartDate = chargeStartDate,
        vehicle = vehicle,
        connector = connector,
        endDate = runningEndDate ?: endDate
    )
    is SuccessCheckinModel -> SuccessCheckinModel(
        id = id,
        user = user,
        poolId = poolId,
        poolName = poolName,
        isAnonymous = isAnonymous,
        creationDate = creationDate,
        chargeStartDate = chargeStartDate,
        rating = rating,
        chargemapResponse = null,
        partnerResponse = null,
        vehicle = vehicle,
        connector = connector,
        withChargemapPass = withChargemapPass
    )
    is CommunityReportModel -> CommunityReportModel(
        id = id,
        user = user,
        poolId = poolId,
        poolName = poolName,
        isAnonymous = isAnonymous,
        creationDate = creationDate,
        incidentDate = incidentDate,
        reason = reason,
        rating = rating,
        // The rating's comment takes precedence over the report's own
        comment = rating?.comment ?: comment,
        isOperatorWarned = isOperatorWarned
    )
    is CommunityCommentModel -> CommunityCommentModel(
        id = id,
        user = user,
        poolId = poolId,
        poolName = poolName,
        isAnonymous = isAnonymous,
        creationDate = creationDate,
        comment = comment,
    )
}
