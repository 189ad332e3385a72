package app.report.step

import app.dialogs.DialogComposeView
import app.model.AuthenticatedUserModel
import app.format.currentInstant
import kotlinx.coroutines.flow.MutableStateFlow
import app.community.CommunityReportModel
import app.community.UserModel
import report.ReportReason
import report.ReportRequest
import app.storage.Storage
import home.dialogs.AdsModule
import app.model2.PoolInfo
import app.cache.FilterStateStore
import app.cache.MapStateStore

class ReportViewModel(
    private val user: AuthenticatedUserModel,
    private val poolInfo: PoolInfo,
    private val isReportable: Boolean,
    private val optionsState: FilterStateStore,
    override val sideStepState: MapStateStore,
    override val reporter: Storage
) : DialogComposeView(), AdsModule {

    /**
     * Stays null until a reason is picked. The request itself starts with the Unknown reason.
     */
    val selectedReasonState = MutableStateFlow<ReportReason?>(null)
    /**
     * Read once at construction, so later changes in the store are not reflected here.
     */
    val reportEnabledState = MutableStateFlow(optionsState.isEnabled())

    private val reporterModel: UserModel = UserModel(
        id = user.userId,
        name = user.username
    )

    /**
     * isAnonymous copies the enabled flag as it was at construction. The incident date is the time
     * this model was created, not the submission time.
     */
    val reportModelState: MutableStateFlow<ReportRequest> = MutableStateFlow(
        ReportRequest(
            reportedBy = user.userId,
            poolId = poolInfo.id,
            isAnonymous = reportEnabledState.value,
            reason = ReportReason.Unknown,
            incidentDate = currentInstant().toDouble(),
            comment = null,
            operatorWarned = null,
            operatingHours = null
        )
    )

    /**
     * Replaces the whole request through copy, so collectors of the state flow see a new value.
     */
    fun setReportReason(reportReasonModel: ReportReason) {
        reportModelState.value = reportModelState.value.copy(reason = reportReasonModel)
    }

    /**
     * id is 0 and operatingHours is always null. creationDate is taken at call time, while
     * incidentDate comes from the stored request.
     */
    fun buildReportRequest(): CommunityReportModel {
        val data = reportModelState.value
        return CommunityReportModel(
            id = 0L,
            reportedBy = reporterModel,
            poolId = data.poolId,
            poolName = poolInfo.name,
            reportedAnonymously = data.isAnonymous,
            creationDate = currentInstant().value,
            incidentDate = data.incidentDate,
            reason = data.reason,
            operatingHours = null,
            comment = data.comment,
            operatorWarned = data.operatorWarned
        )
    }
}
