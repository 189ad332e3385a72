/*
 * Declares the consent dialog route at a fixed path with no id, the arguments it carries and a
 * listener told whether the user accepted or declined.
 */
package app.dialogs2

import optin.model.ConditionType
import app.dialogs.BaseComposeDialog
import navigation.Route
import navigation.args.RouteArgs
import app.routing.RouteListener
import kotlinx.parcelize.Parcelize

internal class ConsentRoute(path : String, id : Int?) : Route(path, id) {

    companion object {
        @JvmField
        val route = ConsentRoute("/dialog/Consent", null)
    }

    /**
     * Parcelize generates the Parcelable implementation from these constructor properties.
     */
    @Parcelize
    data class ConsentBundle(
        val content : String?,
        val conditions: List<ConditionType>
    ) : RouteArgs

    interface ConsentListener: RouteListener {
        fun onAccept(dialog: BaseComposeDialog)
        fun onDecline(dialog: BaseComposeDialog)
    }
}
