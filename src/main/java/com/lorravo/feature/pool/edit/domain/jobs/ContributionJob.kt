/*
 * Background work that, when the filter state store has items, reads a notification type and an
 * item id from its input and shows one of three contribution notifications with two action
 * buttons. The arg builders in this package write the "code" and "item" keys read here, and every
 * button payload sends its action string and the same item value to AlarmReceiver. jobAction
 * returns true on every path, including when nothing is shown.
 */
package com.lorravo.feature.pool.edit.domain.jobs

import android.content.Context
import androidx.work.WorkerParameters
import com.lorravo.core.notifications.AlarmReceiver
import com.lorravo.core.notifications.NotificationType
import com.lorravo.core.utils.jobs.BaseJob
import com.lorravo.core.utils.jobs.NotificationJob
import com.norvirio.android.R
import app.cache.FilterStateStore
import utils.NotificationPayload
import org.koin.core.component.inject
import text.localizedString as resolveString
import app.util.helpers.nullIfBlank

class ContributionJob(context: Context, params: WorkerParameters) : BaseJob(context, params) {
    private val contributionServiceLazy by inject<FilterStateStore>()
    private val ctx: Context get() = applicationContext
    private fun getPluralString(id: Int, quantity: Int, arg: String) = ctx.resources.getQuantityString(id, quantity, arg)
    override suspend fun jobAction(): Boolean {
        // An empty item list ends the job at once, before any input is read.
        if (contributionServiceLazy.getItemsFlow().value.isEmpty()) return true
        // Holds the pool id string from "item", and a blank value becomes null.
        val code = inputData.getString("item")?.nullIfBlank()
        val typeName = inputData.getString("code")
        // Matches by enum name, so an absent or unknown "code" gives null and the else branch
        // shows nothing.
        val notificationType = NotificationType.values().firstOrNull { it.name == typeName }
        // Both later payloads share an icon and a label and differ only in the action string:
        // CONTRIBUTION_LATER here and DISMISS below.
        val positiveLaterPayload = NotificationPayload(R.drawable.design_ic_clock_out, "CONTRIBUTION_LATER", AlarmReceiver::class.java.name,code,resolveString(ctx, R.string.generic_later))
        val negativeLaterPayload = NotificationPayload(R.drawable.design_ic_clock_out, "DISMISS", AlarmReceiver::class.java.name,code,resolveString(ctx, R.string.generic_later))
        val deletePayload = NotificationPayload(R.drawable.design_ic_trash_out, "CONTRIBUTION_DELETE", AlarmReceiver::class.java.name,code,resolveString(ctx, R.string.generic_delete))
        val yesPayload = NotificationPayload(R.drawable.design_ic_check, "CONTRIBUTIONRECOVER", AlarmReceiver::class.java.name,code,resolveString(ctx, R.string.generic_yes))
        when(notificationType) {
            NotificationType.CONTRIBUTION1 -> {
                // The ordinal gives each type its own notification id, and yesPayload serves as
                // both the main payload and the second button.
                NotificationJob.showNotification(
                    notificationId = notificationType.ordinal,
                    content = getPluralString(
                        R.plurals.notification_contribution1_text,
                        2,
                        "2"
                    ),
                    yesPayload,
                    listOf(positiveLaterPayload, yesPayload)
                )
            }
            // Uses the same text as CONTRIBUTION1 but with quantity 4, and pairs it with the
            // DISMISS later button.
            NotificationType.CONTRIBUTION2 -> {
                NotificationJob.showNotification(
                    notificationId = notificationType.ordinal,
                    content = getPluralString(
                        R.plurals.notification_contribution1_text,
                        4,
                        "4"
                    ),
                    yesPayload,
                    listOf(negativeLaterPayload, yesPayload)
                )
            }
            NotificationType.CONTRIBUTION3 -> {
                NotificationJob.showNotification(
                    notificationId = notificationType.ordinal,
                    content = getPluralString(
                        R.plurals.notification_contribution2_text,
                        2,
                        "2"
                    ),
                    yesPayload,
                    listOf(deletePayload, yesPayload)
                )
            }
            else-> {}
        }
        return true
    }
    companion object
}
