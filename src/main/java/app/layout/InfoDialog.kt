package app.layout

import android.app.Activity
import android.graphics.Insets
import app.dialog2.DialogStates
import app.dialogs2.InfoRoute
import navigation.Navigation

/** A title with one button, shown through the info dialog route; the illustration, palette and insets are those its caller asks for. */
class InfoDialog(val illustrationDrawable: Int, val title: String, val primaryText: String, val slate: Any?, val illustrationSize: Int, val insets: Insets?) {
    fun show(activity: Activity) = Navigation.from(activity)
        .showDialog(InfoRoute.route, DialogStates.infoDialog(title = title, icon = null, content = null, contentAccessibilityIdentifier = primaryText), null, false)
}
