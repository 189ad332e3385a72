/*
 * Implements the AnalyticsEvent routing hooks on one Activity, which serves as both current
 * activity and context; launches go through startActivity or startActivityForResult.
 */
package navigation.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import routing.AnalyticsEvent

class ActivityRouter(private val activity: Activity) : AnalyticsEvent() {

    override fun currentActivity(): Activity = activity

    override fun currentContext(): Context = activity

    override fun launch(intent: Intent) {
        activity.startActivity(intent)
    }

    override fun launchForResult(intent: Intent, requestCode: Int) {
        activity.startActivityForResult(intent, requestCode)
    }
}
