/*
 * Turns community feedback entities from the API into app models, and copies those models with
 * chosen fields replaced. mapFeedback sends each entity to the check-in, report or comment mapper.
 * Those mappers share one anonymity rule, parse dates with the default format, and hand nested
 * chargemapResponse and partnerResponse entities to their own mappers. A check-in becomes a
 * finished or a running model depending on whether its charge end date has passed.
 */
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
import app.model.ConnectorType
import app.result.DateParser
import app.util.time.DateFormats
import com.lorravo.multiplatform.api.apis.community_feedbacks.entities.CheckinEntity
import com.lorravo.multiplatform.api.apis.community_feedbacks.entities.CommentEntity
import com.lorravo.multiplatform.api.apis.community_feedbacks.entities.FeedbackChargemapResponseEntity
import com.lorravo.multiplatform.api.apis.community_feedbacks.entities.FeedbackEntity
import com.lorravo.multiplatform.api.apis.community_feedbacks.entities.FeedbackPartnerResponseEntity
import com.lorravo.multiplatform.api.apis.community_feedbacks.entities.ReportEntity
import date.DateTime
import report.ReportReason

/**
 * The user, dates, vehicle and connector are built once and shared by both result branches, while
 * rating and responses exist only on the finished variant.
 */
fun mapCheckin(entity: CheckinEntity): CommunityBaseModel {
    // Null when there is no charge end date, and the when below sends null to the running branch
    // along with false, e.g. an end date already past gives true and a finished check-in.
    val isPassed = entity.chargeEndDate?.let(IsDatePassedPredicate)
    var isAnonymous = entity.isAnonymous
    val user = UserModel(
        id = entity.userId,
        name = entity.userUsername ?: run {
            // A missing username forces the feedback anonymous whatever the entity's flag says,
            // and the name falls back to an empty string.
            isAnonymous = true
            ""
        }
    )
    val creationDate = DateParser.parse(entity.creationDate, DateFormats.DEFAULT)
    val startDate = DateParser.parse(entity.chargeStartDate, DateFormats.DEFAULT)
    // Both names are required, so if either one is null the check-in carries no vehicle.
    val vehicle = if (entity.vehicleModelName != null && entity.vehicleBrandName != null) {
        VehicleModel(
            modelName = entity.vehicleModelName,
            brandName = entity.vehicleBrandName,
        )
    } else null

    // An unknown connector type leaves the connector out
    val connector = entity.connectorType?.let { type -> ConnectorType.values().firstOrNull { it.slug == type } }?.let { CommunityConnectorModel(type = it, maxPower = entity.connectorMaxPower) }

    // The running branch keeps the end date, parsed a second time and wrapped in DateTime, so a
    // future end date stays available while the charge runs.
    return when (isPassed) {
        true -> SuccessCheckinModel(
            id = entity.id,
            user = user,
            poolId = entity.poolId,
            poolName = entity.poolName,
            isAnonymous = isAnonymous,
            creationDate = creationDate,
            startDate = startDate,
            vehicle = vehicle,
            connector = connector,
            voltoraResponse = entity.chargemapResponse?.let(::mapChargemapResponse),
            partnerResponse = entity.partnerResponse?.let(::mapPartnerResponse),
            rating = entity.rating?.let(RatingMapper::mapRating),
            withVoltoraPass = entity.withPass,
        )

        else -> RunningCheckinModel(
            id = entity.id,
            user = user,
            poolId = entity.poolId,
            poolName = entity.poolName,
            isAnonymous = isAnonymous,
            creationDate = creationDate,
            startDate = startDate,
            vehicle = vehicle,
            connector = connector,
            endDate = entity.chargeEndDate?.let { DateTime(DateParser.parse(it, DateFormats.DEFAULT)) }
        )
    }
}

/**
 * Reports keep the same user rule but carry incident date, reason, rating and operator warning
 * instead of vehicle and connector data.
 */
fun mapReport(entity: ReportEntity): CommunityReportModel {
    val user = UserModel(
        id = entity.userId,
        name = entity.userUsername ?: ""
    )
    // Same outcome as the check-in rule written differently: no username gives true, otherwise the
    // entity's own flag.
    val isAnonymous = entity.userUsername?.let { entity.isAnonymous } ?: true
    val creationDate = DateParser.parse(entity.creationDate, DateFormats.DEFAULT)
    val incidentDate = DateParser.parse(entity.incidentDate, DateFormats.DEFAULT)
    // Compares the raw reason with each ReportReason value, and a reason matching none maps to
    // Unknown rather than failing.
    val reason = ReportReason.values().firstOrNull { it.value == entity.reason } ?: ReportReason.Unknown
    return CommunityReportModel(
        id = entity.id,
        user = user,
        poolId = entity.poolId,
        poolName = entity.poolName,
        isAnonymous = isAnonymous,
        creationDate = creationDate,
        incidentDate = incidentDate,
        reason = reason,
        rating = entity.rating?.let(RatingMapper::mapRating),
        comment = entity.comment,
        isOperatorWarned = entity.isOperatorWarned,
        chargemapResponse = entity.chargemapResponse?.let(::mapChargemapResponse),
        partnerResponse = entity.partnerResponse?.let(::mapPartnerResponse),
        type = entity.type
    )
}

/**
 * isAnonymous is read after the UserModel argument, and Kotlin evaluates arguments in written
 * order, so a missing username has already set it to true.
 */
fun mapComment(entity: CommentEntity): CommunityCommentModel {
    var isAnonymous = entity.isAnonymous
    return CommunityCommentModel(
        id = entity.id,
        user = UserModel(
            id = entity.userId,
            name = entity.userUsername ?: run {
                isAnonymous = true
                ""
            }
        ),
        poolId = entity.poolId,
        poolName = entity.poolName,
        isAnonymous = isAnonymous,
        creationDate = DateParser.parse(entity.creationDate, DateFormats.DEFAULT),
        chargemapResponse = entity.chargemapResponse?.let(::mapChargemapResponse),
        partnerResponse = entity.partnerResponse?.let(::mapPartnerResponse),
        comment = entity.comment,
        type = entity.type
    )
}

/**
 * Returns null as soon as content is null, before the date is parsed, so a response entity without
 * text yields no model at all.
 */
fun mapChargemapResponse(entity: FeedbackChargemapResponseEntity): ChargemapFeedbackModel? = ChargemapFeedbackModel(
    content = entity.content ?: return null,
    date = DateParser.parse(entity.date, DateFormats.DEFAULT)
)

/**
 * Unlike the mapper above, this always yields a model, and it wraps the parsed date in DateTime.
 */
fun mapPartnerResponse(entity: FeedbackPartnerResponseEntity): PartnerFeedbackResponseModel = PartnerFeedbackResponseModel(
    date = DateTime(DateParser.parse(entity.date, DateFormats.DEFAULT)),
    content = entity.content,
    name = entity.name,
)

/**
 * The when has no else branch, so the compiler requires these three cases to cover every
 * FeedbackEntity subtype.
 */
fun mapFeedback(entity: FeedbackEntity): CommunityModel = when (entity) {
    is CheckinEntity -> mapCheckin(entity)
    is ReportEntity -> mapReport(entity)
    is CommentEntity -> mapComment(entity)
}

/**
 * copyFeedback rebuilds feedback as the same concrete type, taking each field from the original
 * unless a new value is passed. chargeStartDate falls back to the current time in milliseconds
 * when the model is not a CommunityBaseModel. Because of runningEndDate ?: endDate, passing null
 * keeps the original end date instead of clearing it. Report and comment copies ignore
 * chargeStartDate, vehicle and connector, and arguments left out of a constructor call take that
 * constructor's defaults. Models of any other type come back as the same instance.
 */
object FeedbackMapper {
// Responses from Chargemap and partners are not carried over to the copy
fun copyFeedback(
    feedback: CommunityModel,
    user: UserModel = feedback.user,
    poolId: Long = feedback.poolId,
    isAnonymous: Boolean = feedback.isAnonymous,
    chargeStartDate: Double = (feedback as? CommunityBaseModel)?.startDate ?: System.currentTimeMillis().toDouble(),
    vehicle: VehicleModel? = (feedback as? CommunityBaseModel)?.vehicle,
    connector: CommunityConnectorModel? = (feedback as? CommunityBaseModel)?.connector,
    runningEndDate: DateTime? = (feedback as? RunningCheckinModel)?.endDate
): CommunityModel = with(feedback) { when (this) {

    is RunningCheckinModel -> RunningCheckinModel(
        id = id,
        user = user,
        poolId = poolId,
        poolName = poolName,
        isAnonymous = isAnonymous,
        creationDate = creationDate,
        startDate = chargeStartDate,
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
        startDate = chargeStartDate,
        rating = rating,
        voltoraResponse = null,
        partnerResponse = null,
        vehicle = vehicle,
        connector = connector,
        withVoltoraPass = withVoltoraPass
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
    else -> this
} }
}
