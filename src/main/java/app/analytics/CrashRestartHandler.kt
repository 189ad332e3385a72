package app.analytics

import android.content.Intent
import app.core2.AppGlobals

/**
 * Prints the crash and starts the activity from the provided intent,
 * then passes the crash on to the previous handler, if any.
 */
class CrashRestartHandler(
    private val restartIntentProvider: () -> Intent,
    private val defaultHandler: Thread.UncaughtExceptionHandler?
): Thread.UncaughtExceptionHandler {

    /**
     * Runs on the crashing thread, so the restart activity is started before the previous handler,
     * which may end the process.
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        e.printStackTrace()
        // The intent is rebuilt on every crash, and NEW_TASK is required because the application
        // context is not an activity.
        val restartIntent = restartIntentProvider.invoke()
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        AppGlobals.application.startActivity(restartIntent)
        // With no previous handler the crash is not passed on, so the process is not ended here.
        defaultHandler?.uncaughtException(t, e)
    }
}
