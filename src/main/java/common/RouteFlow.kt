package common

import navigation.Navigator

/** The listener the screen of [route] was opened with, read on first use. */
fun routeFlow(route: Any): Lazy<Any?> = lazy { Navigator.listenerFor(route) }

/** [routeFlow] under the name the settings-side pickers use. */
fun settingsRouteFlow(route: Any): Lazy<Any?> = routeFlow(route)
