/*
 * Builds and posts one notification per call. It uses the application Context from Koin's global
 * container, puts the app name as the title and shows the content as both short and expanded text.
 * The tap action and each button come from a NotificationPayload whose target class is loaded by
 * name.
 */
package com.lorravo.core.utils.jobs

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.norvirio.android.R
import org.koin.core.context.GlobalContext
import utils.NotificationPayload

/** Posts the app's notifications: the app name as title, a tap action and buttons built from payloads. */
object NotificationJob {

    fun showNotification(
        notificationId: Int,
        content: String,
        contentAction: NotificationPayload?,
        actions: List<NotificationPayload>,
        channelId: String = "CONTRIBUTIONS",
    ) {
        val context: Context = GlobalContext.get().get()
        val manager = NotificationManagerCompat.from(context)
        // Notification channels exist only from API 26. Creating a channel whose id already exists
        // does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            manager.createNotificationChannel(NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT))
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.splash_logo)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(content)
            .setStyle(NotificationCompat.BigTextStyle().bigText(content))
            .setAutoCancel(true)
        contentAction?.let { builder.setContentIntent(it.createPendingIntent(Class.forName(it.targetClassName), context, notificationId)) }
        actions.forEach {
            builder.addAction(it.icon, it.text, it.createPendingIntent(Class.forName(it.targetClassName), context, notificationId))
        }
        // Nothing is posted, and no error is raised, when the user has turned notifications off.
        if (manager.areNotificationsEnabled()) manager.notify(notificationId, builder.build())
    }
}
