/*
 * Converts the activity's intent extras with toParameters on each call, or returns null without
 * extras.
 */
package navigation.router

import android.app.Activity
import bundle.toParameters

class ActivityExtrasSupplier(
    private val activity: Activity
) : () -> Any? by { activity.intent.extras?.toParameters() }
