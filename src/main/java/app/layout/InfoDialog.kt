package app.layout

import android.app.Activity
import android.graphics.Insets
import app.compose.image.ComposeImageResourceColored
import app.dialog2.DialogStates
import app.dialogs2.InfoRoute
import navigation.Navigation

/** A title with one button ([primaryText]), shown through the info dialog route with the caller's illustration (0: none); the route takes no size, palette or insets. */
class InfoDialog(val illustrationDrawable: Int, val title: String, val primaryText: String, val slate: Any?, val illustrationSize: Int, val insets: Insets?) {
    fun show(activity: Activity) = Navigation.from(activity)
        .showDialog(InfoRoute.route, DialogStates.infoDialog(title = title, icon = illustrationDrawable.takeIf { it != 0 }?.let { ComposeImageResourceColored(it, null) }, content = null, contentAccessibilityIdentifier = primaryText), null, false)
}
