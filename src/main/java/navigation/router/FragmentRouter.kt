/*
 * Implements the routing hooks on a Fragment, launching through the fragment itself.
 */
package navigation.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import routing.AnalyticsEvent

class FragmentRouter(private val fragment: Fragment) : AnalyticsEvent() {

    /**
     * Read once at construction, so a router built before the fragment attaches keeps a null
     * activity.
     */
    private val activity = fragment.activity

    override fun currentActivity(): Activity? = activity

    override fun currentContext(): Context {
        // Prefers the fragment's live context, then the activity captured at construction, and
        // throws when both are null, as after detach.
        return fragment.context ?: activity ?: throw Exception("no context to push the route")
    }

    override fun launch(intent: Intent) {
        fragment.startActivity(intent)
    }

    override fun launchForResult(intent: Intent, requestCode: Int) {
        fragment.startActivityForResult(intent, requestCode)
    }
}
