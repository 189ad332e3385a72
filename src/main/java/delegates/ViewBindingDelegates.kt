package delegates

import androidx.lifecycle.LifecycleOwner
import navigation.ArgsRoute
import navigation.args.RouteArgs
import navigation.routeArgs

/** The arguments the screen's [destination] was opened with (see [routeArgs]). */
fun <T : RouteArgs> LifecycleOwner.viewBinding(destination: ArgsRoute<T>): Lazy<T> = routeArgs(destination)
