package app.route

import android.app.Activity
import android.net.Uri
import app.home.DeeplinkHandler
import app.session.UserSession
import com.lorravo.feature.home.presentation.HomeActivity
import navigation.DeepLinkRoute
import navigation.Navigator
import registry.Registry
import routes.FeedbackRoute

/** Opens the registered route whose path a deep link names, with the arguments its query builds. */
object DeepLinkRouter {
    /** A deep link that came while no screen could open it; the next resumed screen opens it. */
    var pendingRoute: String? = null

    fun route(activity: Activity, uri: String) {
        val link = Uri.parse(uri)
        val params = link.queryParameterNames.associateWith { link.getQueryParameter(it) }
        val route = Registry.routes.firstOrNull {
            it.path == link.path || (it is DeepLinkRoute<*> && it.secondPath == link.path)
        } ?: return
        // The check-in form takes the signed-in user: the home screen opens it for them (signed out, nothing opens).
        if (route === FeedbackRoute) return (activity as? HomeActivity)?.let { UserSession.getUser()?.let(DeeplinkHandler(it)) } ?: Unit
        Navigator.from(activity).navigate(route, (route as? DeepLinkRoute<*>)?.factory?.invoke(params))
    }
}
