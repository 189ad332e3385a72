package routing

import android.app.Activity
import android.content.Context
import android.content.Intent

/** The host routes are opened from: an activity, a fragment or the application. */
abstract class AnalyticsEvent {
    abstract fun currentActivity(): Activity?

    abstract fun currentContext(): Context

    abstract fun launch(intent: Intent)

    abstract fun launchForResult(intent: Intent, requestCode: Int)
}
