/*
 * Opens the Plus destination for a signed-in user and tracks the section opening first.
 */
package app.prompts

import app.analytics.events.OpenSectionEvent
import app.session.requireUser
import app.core2.AppGlobals
import app.model.AuthenticatedUserModel
import com.norvirio.android.R
import destinations.PlusDestination
import navigation.Navigation

object PromptLauncher {
    fun launchPrompt(host: Any, request: OpenSectionEvent.Source, callbacks: OpenSectionEvent.Section) {
        // Tracking and navigation happen inside the lambda that receives an
        // AuthenticatedUserModel; the other lambda passed is empty.
        requireUser({ }) { user: AuthenticatedUserModel ->
            OpenSectionEvent(request, callbacks).track()
            val context = AppGlobals.context()
            // Both strings come from the application context, not from host.
            Navigation.navigator(host).navigate(PlusDestination, PlusDestination.Args(context.getString(R.string.plus_support_email), context.getString(R.string.chargemap_plus)), false)
        }
    }
}
