package app.route

import android.app.Activity
import android.net.Uri
import navigation.DeepLinkRoute
import navigation.Navigator
import registry.Registry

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
        Navigator.from(activity).navigate(route, (route as? DeepLinkRoute<*>)?.factory?.invoke(params))
    }
}
