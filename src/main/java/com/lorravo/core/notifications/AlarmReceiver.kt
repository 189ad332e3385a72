package com.lorravo.core.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import app.cache.FilterStateStore
import com.lorravo.feature.loading.presentation.LoadingActivity
import feature.contribution.ContributionStore
import feature.contribution.DeleteContributionInvoker
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import routes.ContributionRoute

/**
 * Handles taps on notification buttons: the notification is dismissed first, then a delete runs
 * DeleteContributionInvoker on the cached contribution of the pool in "item" (its reminders are
 * cancelled, and it is dropped with the stale ones) and a recover opens the app on that contribution.
 * Other actions (later, dismiss) only dismiss.
 */
class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        NotificationManagerCompat.from(context).cancel(intent.getIntExtra("notificationID", -1))
        val item = intent.getStringExtra("item")
        when (intent.action) {
            "CONTRIBUTION_DELETE" -> {
                val store = GlobalContext.get().get<FilterStateStore>()
                store.getItemsFlow().value.firstOrNull { it.poolId?.toString() == item }?.let { contribution ->
                    runBlocking { DeleteContributionInvoker(contribution, ContributionStore(store))(FlowCollector { }) }
                }
            }
            "CONTRIBUTIONRECOVER" -> context.startActivity(
                Intent(context, LoadingActivity::class.java)
                    .setData(Uri.parse("norvirio://app${ContributionRoute.path}?item=${item.orEmpty()}"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
