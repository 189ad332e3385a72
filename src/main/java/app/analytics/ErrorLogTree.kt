package app.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Writes each log message to Crashlytics and records the attached error, if any.
 */
class ErrorLogTree: Timber.Tree() {

    /**
     * Every message is logged regardless of priority or tag; only messages carrying a throwable
     * also record an exception.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        FirebaseCrashlytics.getInstance().log(message)
        t?.let { FirebaseCrashlytics.getInstance().recordException(it) }
    }

}
