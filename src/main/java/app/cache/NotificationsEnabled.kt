package app.cache

import androidx.core.app.NotificationManagerCompat
import app.core2.AppGlobals

/** Whether the app may show notifications now (the system's setting for the app, which the permission grants). */
fun MapStateStore.notificationsEnabled(): Boolean = NotificationManagerCompat.from(AppGlobals.getApplication()).areNotificationsEnabled()
