package navigation

import android.os.Parcelable
import base.BaseBottomSheet

/** The arguments a picker sheet's route was opened with, read on first use. */
fun routeArgs(host: BaseBottomSheet<*>, route: Any): Lazy<Parcelable> = routeArgs<Parcelable>(host as Any, route)

/** The listener a picker sheet's route was opened with, read on first use. */
fun contractDelegate(route: Any): Lazy<Any?> = results.settingsRouteFlow(route)

/** The arguments a picker sheet's route was opened with, read on first use (the duration sheet's name). */
fun argsDelegate(host: BaseBottomSheet<*>, route: Any): Lazy<Parcelable> = routeArgs(host, route)
