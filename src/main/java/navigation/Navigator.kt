package navigation

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.Fragment
import navigation.router.ActivityRouter
import navigation.router.ApplicationRouter
import navigation.router.FragmentRouter
import registry.Registry
import routing.AnalyticsEvent

/** Opens routes through [router]: the launcher registered for the route builds the intent. */
class Navigator(private val router: AnalyticsEvent) {

    fun navigate(destination: Any, arguments: Parcelable? = null, clearStack: Boolean = false) {
        val intent = Registry.intent(router.currentContext(), destination)
        if (arguments != null) intent.putExtra(ARGS, arguments)
        if (clearStack) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // A route's request code is the one its caller's onActivityResult reads (154 offers, 162 pool selector, 163 bank account,
        // 165 cost simulator); a route named by its companion takes the code of the instance registered for its class
        val requestCode = (destination as? Route ?: Registry.routes.firstOrNull { Registry.keyOf(it) == Registry.keyOf(destination) })?.requestCode
        if (requestCode != null) router.launchForResult(intent, requestCode) else router.launch(intent)
    }

    fun navigateTo(destination: Any, arguments: Parcelable?, clearBackstack: Boolean) =
        navigate(destination, arguments, clearBackstack)

    /** Opens [destination] and leaves [listener] for the screen it opens ([listenerFor]). */
    fun show(destination: Any, arguments: Parcelable?, listener: Any?, clearStack: Boolean = false) {
        if (listener != null) listeners[Registry.keyOf(destination)] = listener else listeners.remove(Registry.keyOf(destination))
        navigate(destination, arguments, clearStack)
    }

    fun showDialog(destination: Any, arguments: Parcelable?, listener: Any?, clearStack: Boolean) =
        show(destination, arguments, listener, clearStack)

    fun prompt(destination: Any, arguments: Parcelable?, listener: Any?, clearStack: Boolean) =
        show(destination, arguments, listener, clearStack)

    fun navigateForResult(route: Any, arguments: Parcelable?, listener: Any?) = show(route, arguments, listener)

    fun navigate(route: Any, dialogState: Parcelable?, dialogListener: Any?, clearStack: Boolean) = show(route, dialogState, dialogListener, clearStack)

    fun navigateForResult(route: Any, listener: Any) = show(route, null, listener)

    fun navigateTo(destination: Any, arguments: Parcelable?, listener: Any?, clearBackstack: Boolean) =
        show(destination, arguments, listener, clearBackstack)

    companion object {
        const val ARGS = "navigation.args"

        private val listeners = HashMap<Class<*>, Any>()

        /** The listener the screen of [route] was opened with, if any. */
        fun listenerFor(route: Any): Any? = listeners[Registry.keyOf(route)]

        fun from(host: Any) = Navigator(
            when (host) {
                is Activity -> ActivityRouter(host)
                is Fragment -> FragmentRouter(host)
                is Application -> ApplicationRouter(host)
                else -> throw IllegalArgumentException("Cannot navigate from $host")
            }
        )

        fun of(host: Any) = from(host)

        fun get(host: Any) = from(host)
    }
}
