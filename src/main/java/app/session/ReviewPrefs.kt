/*
 * Reads and writes per-user review preferences in AppGlobals.prefs and holds the handler and
 * runnable of a pending review job.
 */
package app.session

import android.content.pm.PackageInfo
import android.os.Handler
import app.core2.AppGlobals
import app.drawing.getLongPref
import app.drawing.getStringPref
import app.drawing.putPref
import app.result.AppContextHolder
import app.result.AppVersion

object ReviewPrefs {
var pendingJob: Pair<Handler, Runnable>? = null

/**
 * Whether the review version stored for the current user equals the installed version name.
 */
val reviewVersionUnchanged: Boolean = run {
    // Computed only once, when the object first loads, so later changes to the user or the version
    // are not seen.
    val key = "REVIEW_VERSION_${UserSession.getUserId()}"
    val reviewVersion = AppGlobals.prefs.getStringPref(key)
    val packageInfo: PackageInfo? =
        try {
            AppContextHolder.application.packageManager
                .getPackageInfo(AppContextHolder.application.packageName, 0)
        } catch (e: Exception) {
            null
        }
    reviewVersion == (packageInfo?.versionName ?: "-")
}

fun getReviewCount(): Long {
    // The key holds the user id and the app version, so each version counts from 0. A null id
    // shows up in the key as the text null.
    val key = "REVIEW_VERSION_COUNT_${UserSession.getUserId()}_${AppVersion.getVersion()}"
    return AppGlobals.prefs.getLongPref(key) ?: 0
}

fun setReviewCount(count: Long) {
    val key = "REVIEW_VERSION_COUNT_${UserSession.getUserId()}_${AppVersion.getVersion()}"
    AppGlobals.prefs.putPref(key, count)
}
}
