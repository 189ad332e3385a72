/*
 * Shows incoming push messages through the Mixpanel FCM base class, first filling in a default
 * icon name, and logs each refreshed token before passing it to the base class. Its helpers
 * resolve their dependencies from Koin on every call rather than holding them.
 */
package com.lorravo.core.analytics

import android.content.Context
import android.content.Intent

import utils.logDebug as logMessage
import app.remote.ArchiveService
import app.subscriptions.ArchiveEntry
import app.usecases.ChargesLocalStore
import app.usecases.GetUserPassUC
import feedback.CheckinsService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

import com.mixpanel.android.mpmetrics.MixpanelFCMMessagingService

class NotificationService : MixpanelFCMMessagingService() {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    internal val passRepository: GetUserPassUC by inject()
    fun checkinsToRate() = get<CheckinsService>()()
    fun subscriptionsFlow(): Flow<List<ArchiveEntry>> = get<ChargesLocalStore>().observeVehicles()
        .flatMapLatest { flow { emit(get<ArchiveService>().listArchives(it.userId, it.token.value).getOrThrow()) } }

    override fun onNewToken(token: String) {
        logMessage(token, "FCM TOKEN")
        super.onNewToken(token)
    }

    override fun onMessageReceived(context: Context, intent: Intent) {
        // A sender-supplied icon name is kept; "ic_notification" is used only when the extra is
        // missing.
        val icon = intent.getStringExtra("mp_icnm") ?: "ic_notification"
        intent.putExtra("mp_icnm", icon)
        MixpanelFCMMessagingService.showPushNotification(context, intent)
    }
}
