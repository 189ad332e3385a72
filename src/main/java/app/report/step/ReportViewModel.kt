/*
 * Holds a pool report as a ReportRequest in a MutableStateFlow, seeded from the user, the pool and
 * the stored options. It maps the latest value of that request to a CommunityReportModel, so build
 * only after the edits it should carry.
 */
package app.report.step

import app.dialogs.DialogComposeView
import app.model.AuthenticatedUserModel
import app.format.currentInstant
import kotlinx.coroutines.flow.MutableStateFlow
import korlibs.time.DateTime
import app.community.CommunityReportModel
import app.community.UserModel
import report.ReportReason
import app.report.ui.MainReportReason
import report.ReportRequest
import app.storage.Storage
import home.dialogs.AdsModule
import app.model2.PoolInfo
import app.cache.FilterStateStore
import app.cache.MapStateStore

class ReportViewModel(
    private val user: AuthenticatedUserModel,
    private val poolInfo: PoolInfo,
    val isReportable: Boolean,
    private val optionsState: FilterStateStore,
    override val preferences: MapStateStore,
    override val tracker: Storage
) : DialogComposeView(), AdsModule {

    val selectedReasonState = MutableStateFlow<MainReportReason?>(null)
    /**
     * isEnabled() is read once at construction, so later changes in optionsState do not reach this
     * flow.
     */
    val reportEnabledState = MutableStateFlow(optionsState.isEnabled())

    private val reporterModel: UserModel = UserModel(
        id = user.id,
        name = user.username
    )

    /**
     * Starts with reason Unknown and the incident time set to construction time. Anonymity is
     * copied once from reportEnabledState's initial value, and later changes to that flow are not
     * carried into the request.
     */
    val reportModelState: MutableStateFlow<ReportRequest> = MutableStateFlow(
        ReportRequest(
            userId = user.id,
            poolId = poolInfo.id,
            isAnonymous = reportEnabledState.value,
            reason = ReportReason.Unknown,
            incidentDate = DateTime.now(),
            comment = null,
            isOperatorWarned = null,
            rating = null
        )
    )

    fun setReportReason(reportReasonModel: ReportReason) {
        // copy keeps every other field unchanged, and StateFlow emits nothing when the new request
        // equals the current one.
        reportModelState.value = reportModelState.value.copy(reason = reportReasonModel)
    }

    /**
     * Sets id to 0L and takes the creation time at call time. The stored incident DateTime becomes
     * unix milliseconds as a Double.
     */
    fun buildReportRequest(): CommunityReportModel {
        val data = reportModelState.value
        return CommunityReportModel(
            id = 0L,
            user = reporterModel,
            poolId = data.poolId,
            poolName = poolInfo.name,
            isAnonymous = data.isAnonymous,
            creationDate = currentInstant().value,
            incidentDate = data.incidentDate.unixMillisDouble,
            reason = data.reason,
            rating = null,
            comment = data.comment,
            isOperatorWarned = data.isOperatorWarned
        )
    }
}
