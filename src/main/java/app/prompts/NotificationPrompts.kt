package app.prompts

import android.app.Activity
import app.cache.MapStateStore

/** [NotificationPermission.requestNotificationPermission] under the top-level name the home's notification prompt imports. */
fun requestNotificationPermission(activity: Activity, onBoardingCache: MapStateStore, granted: () -> Unit, rationale: () -> Unit, denied: () -> Unit) =
    NotificationPermission.requestNotificationPermission(activity, onBoardingCache, granted, rationale, denied)
