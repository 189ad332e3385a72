/*
 * Builds a notification for the given channel. On Android 8.0 and later, it first registers the
 * channel, using channelId as both its id and its name and taking the importance from options.
 */
package utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import notifications.NotificationOptions

/** Builds a notification of [channelId] (the channel is made when missing). */
object NotificationFactory {
    fun create(
        context: Context, id: Int, title: String, channelId: String, text: String, smallIcon: Int, contentIntent: PendingIntent?,
        options: NotificationOptions, autoCancel: Boolean, ongoing: Boolean, silent: Boolean, showWhen: Boolean, progress: Float,
    ): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            context.getSystemService(NotificationManager::class.java)
                .createNotificationChannel(NotificationChannel(channelId, channelId, options.importance))
        return NotificationCompat.Builder(context, channelId)
            .setContentTitle(title).setContentText(text).setSmallIcon(smallIcon).setContentIntent(contentIntent)
            .setAutoCancel(autoCancel).setOngoing(ongoing).setSilent(silent).setShowWhen(showWhen)
            .apply { if (progress > 0f) setProgress(100, (progress * 100).toInt(), false) }
            .build()
    }
}
