package app.navigation

import android.app.Activity
import navigation.Navigator

/** The [Navigator] of an activity, for the screens that open dialogs with a listener. */
object NavigationHelper {
    fun controllerFor(activity: Activity) = Navigator.from(activity)
}
