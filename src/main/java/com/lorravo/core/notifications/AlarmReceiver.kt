package com.lorravo.core.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import app.cache.FilterStateStore
import com.lorravo.feature.loading.presentation.LoadingActivity
import org.koin.core.context.GlobalContext
import routes.ContributionRoute

/**
 * Handles taps on notification buttons: the notification is dismissed first, then a delete removes
 * the cached contribution of the pool in "item" and a recover opens the app on that contribution.
 * Other actions (later, dismiss) only dismiss.
 */
class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        NotificationManagerCompat.from(context).cancel(intent.getIntExtra("notificationID", -1))
        val item = intent.getStringExtra("item")
        when (intent.action) {
            "CONTRIBUTION_DELETE" -> GlobalContext.get().get<FilterStateStore>()
                .updateItems { list -> list.filterNot { it.poolId?.toString() == item } }
            "CONTRIBUTIONRECOVER" -> context.startActivity(
                Intent(context, LoadingActivity::class.java)
                    .setData(Uri.parse("norvirio://app${ContributionRoute.path}?item=${item.orEmpty()}"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
