package registry

import android.content.Context
import android.content.Intent
import navigation.Route

/**
 * Holds the launcher of each route, registered once at start by App.onCreate. A route is named
 * either by an instance or by its companion object; both stand for the route class.
 */
object Registry {

    private val launchers = HashMap<Class<*>, Any>()

    /** What each key was bound to at start. */
    private val providers = HashMap<Class<*>, Any>()

    /** The routes registered by instance, that a deep link can name by their path. */
    val routes = ArrayList<Route>()

    fun register(route: Any, launcher: Any, listener: Any?) {
        launchers[keyOf(route)] = launcher
        if (route is Route) routes += route
    }

    fun bind(key: Any, provider: Any) {
        providers[keyOf(key)] = provider
    }

    /** What [key] was bound to, if anything. */
    fun provider(key: Any): Any? = providers[keyOf(key)]

    /** Builds the intent that opens [route], from the launcher registered for it. */
    @Suppress("UNCHECKED_CAST")
    fun intent(context: Context, route: Any): Intent {
        val launcher = launchers[keyOf(route)] as? (Context) -> Any
            ?: throw IllegalStateException("No launcher registered for ${keyOf(route).name}")
        return launcher(context) as Intent
    }

    internal fun keyOf(route: Any): Class<*> {
        val type = route.javaClass
        return if (type.simpleName == "Companion") type.enclosingClass ?: type else type
    }
}
