/*
 * Converts the activity's intent extras with toParameters on each call; throws when either is
 * null.
 */
package navigation.router

import android.app.Activity
import bundle.toParameters

class ActivityIntentSupplier(
    activity: Activity
) : () -> Any? by { activity.intent.extras!!.toParameters()!! }
