/*
 * Implements the routing hooks with only an Application: context and plain launches work, while
 * asking for the activity or a result throws.
 */
package navigation.router

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import routing.AnalyticsEvent

class ApplicationRouter(private val application: Application) : AnalyticsEvent() {

    override fun currentActivity(): Activity = throw Exception("Cannot get activity from router with application context")

    override fun currentContext(): Context = application

    override fun launch(intent: Intent) {
        // Android rejects starts from a non-activity context unless the intent carries
        // FLAG_ACTIVITY_NEW_TASK.
        application.startActivity(intent)
    }

    override fun launchForResult(intent: Intent, requestCode: Int) {
        throw Exception("Cannot start activity for result from router with application context")
    }
}
