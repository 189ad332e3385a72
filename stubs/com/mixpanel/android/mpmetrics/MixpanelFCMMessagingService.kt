// Stand-in for Mixpanel's FCM push service (com.mixpanel.android.mpmetrics.MixpanelFCMMessagingService, a
// FirebaseMessagingService): the served mixpanel-android 7 no longer has it and firebase-messaging is not in the
// build. No token reaches Mixpanel and no push notification is shown.
package com.mixpanel.android.mpmetrics

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

open class MixpanelFCMMessagingService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    open fun onNewToken(token: String) {}

    protected open fun onMessageReceived(context: Context, messageIntent: Intent) = showPushNotification(context, messageIntent)

    companion object {
        @JvmStatic
        fun showPushNotification(context: Context, messageIntent: Intent) {}
    }
}
