package navigation

import android.app.Activity
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import navigation.args.RouteArgs

/** Reads, on first use, the arguments the route of [host] was opened with. */
fun <T : Parcelable> routeArgs(host: Any, route: Any): Lazy<T> = lazy {
    val args: T? = when (host) {
        is Activity -> host.intent.getParcelableExtra(Navigator.ARGS)
        is Fragment -> host.arguments?.getParcelable(Navigator.ARGS)
        else -> null
    }
    args ?: throw IllegalStateException("No arguments for ${route.javaClass.name} in $host")
}

fun <T : Parcelable> LifecycleOwner.routeArgs(route: Any): Lazy<T> = routeArgs(this, route)

/** The arguments of an [ArgsRoute], typed by the route. */
fun <T : RouteArgs> LifecycleOwner.routeArgs(route: ArgsRoute<T>): Lazy<T> = routeArgs(this, route as Any)
