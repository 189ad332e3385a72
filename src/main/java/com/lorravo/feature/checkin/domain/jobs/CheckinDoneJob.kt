/*
 * A background job that acts when the current check-in comes due. It reads the current check-in
 * from CheckinStore and returns true at once if there is none. If the check-in closes
 * automatically, the job ends it through the repository, then moves it to the last check-in slot,
 * clears it, and posts a summary notification. If it does not close automatically, the job posts a
 * notification asking whether the user is done. The job returns false only when the repository
 * reports a Failure.
 */
package com.lorravo.feature.checkin.domain.jobs

import android.content.Context
import androidx.work.WorkerParameters
import com.lorravo.core.notifications.AlarmReceiver
import com.norvirio.android.R
import com.veldedor.jobs.BaseJob
import com.veldedor.jobs.NotificationJob
import core.FlowResults
import model.Checkin
import notifications.NotificationAction
import org.koin.core.component.inject
import repository.CheckinRepository
import result.DataResult
import storage.CheckinStore

class CheckinDoneJob(context: Context, params: WorkerParameters) :
    BaseJob(context, params) {

    private val checkinRepository: CheckinRepository by inject()
    val checkinStore: CheckinStore by inject()

    /**
     * The job is always enabled.
     */
    override val enabled: Boolean
        get() = true

    override suspend fun jobAction(): Boolean {
        var success = true
        // A missing current check-in counts as success, so the job does not report a failure.
        val currentCheckin: Checkin = checkinStore.currentCheckin().value ?: return success
        
        // autoClose is a nullable Boolean, so null is handled separately and does nothing.
        when (currentCheckin.autoClose) {
            true -> {
                // Waits for the first result emitted by the endCheckin flow.
                val checkinResult = FlowResults.awaitFirst(checkinRepository.endCheckin(currentCheckin))
                if (checkinResult is DataResult.Failure) {
                    success = false
                }
                // Any result other than Success or Failure leaves success true and posts no
                // notification.
                if (checkinResult is DataResult.Success) {
                    // The store is read again before it is cleared; clearing first would save null
                    // as the last check-in.
                    checkinStore.saveLastCheckin(checkinStore.currentCheckin().value)
                    checkinStore.setCurrentCheckin(null)

                    // Each action is sent to AlarmReceiver and identified by its action string,
                    // here a summary and a comment action.
                    val autocloseSummaryAction = NotificationAction("CHECKIN_SUMMARY_AUTOCLOSE", AlarmReceiver::class.java.name, "", getString(R.string.generic_summary), R.drawable.ic_list)
                    val checkinCommentAction = NotificationAction("CHECKIN_COMMENT", AlarmReceiver::class.java.name, "", getString(R.string.generic_leave_comment), R.drawable.ic_comment_add_large)
                    // This uses notification id 5, while the ask-done notification uses id 4, so
                    // the two do not share an id.
                    NotificationJob.showNotification(channelId = "CHECKIN", notificationId = 5, message = getString(R.string.notification_checkin_done_message), smallIcon = R.drawable.ic_notification, actions = listOf(autocloseSummaryAction, checkinCommentAction))
                }
            }
            false -> {
                val checkinStartDoneAction = NotificationAction("CHECKIN_ASK_DONE", AlarmReceiver::class.java.name, "", getString(R.string.notification_checkin_expiration_message), R.drawable.ic_check)
                val checkinDoneAction = NotificationAction("CHECKIN_END", AlarmReceiver::class.java.name, "", getString(R.string.generic_yes), R.drawable.ic_check)
                val checkinNeedTimeAction = NotificationAction("CHECKIN_NEED_TIME", AlarmReceiver::class.java.name, "", getString(R.string.generic_no), R.drawable.ic_clock)
                // Tapping the notification body triggers CHECKIN_ASK_DONE, while the yes and no
                // buttons trigger CHECKIN_END and CHECKIN_NEED_TIME.
                NotificationJob.showNotification(channelId = "CHECKIN", notificationId = 4, message = getString(R.string.notification_checkin_expiration_message), smallIcon = R.drawable.ic_notification, contentAction = checkinStartDoneAction, actions = listOf(checkinDoneAction, checkinNeedTimeAction))
            }
            null -> { /* no-op */
            }
        }

        return success
    }

    companion object
}
