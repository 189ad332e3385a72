package app.route

import android.app.Activity
import android.net.Uri
import app.home.DeeplinkHandler
import app.session.UserSession
import com.lorravo.feature.home.presentation.HomeActivity
import com.lorravo.feature.loading.presentation.LoadingActivity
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
        var params: Map<String, String?> = link.queryParameterNames.associateWith { link.getQueryParameter(it) }
        val route = Registry.routes.firstOrNull { route ->
            val pathParams = match(route.path, link.path) ?: (route as? DeepLinkRoute<*>)?.let { match(it.secondPath, link.path) }
            pathParams?.also { params = params + it } != null
        } ?: return
        // The loading screen goes on to the home in a new task, and only the home opens the check-in form: the link waits for it.
        if (activity !is HomeActivity && (route === FeedbackRoute || activity is LoadingActivity)) return run { pendingRoute = uri }
        // The check-in form takes the signed-in user: the home screen opens it for them (signed out, nothing opens).
        if (route === FeedbackRoute) return (activity as? HomeActivity)?.let { UserSession.getUser()?.let(DeeplinkHandler(it)) } ?: Unit
        Navigator.from(activity).navigate(route, (route as? DeepLinkRoute<*>)?.factory?.invoke(params))
    }

    /** The parameters that [path] gives the {name} segments of [pattern], or null when it does not match. */
    private fun match(pattern: String, path: String?): Map<String, String>? {
        val names = pattern.trim('/').split('/')
        val values = path?.trim('/')?.split('/') ?: return null
        if (names.size != values.size) return null
        val params = HashMap<String, String>()
        for ((name, value) in names.zip(values)) {
            if (name.startsWith("{") && name.endsWith("}")) params[name.drop(1).dropLast(1)] = value
            else if (name != value) return null
        }
        return params
    }
}
