package results

import navigation.Navigator

/** The listener the screen of [route] was opened with, read on first use. */
@Suppress("UNCHECKED_CAST")
fun <T> settingsRouteFlow(route: Any): Lazy<T> = lazy { Navigator.listenerFor(route) as T }

/** The listener the screen of [route] was opened with, read on first use. */
fun <T> resultListener(route: Any): Lazy<T> = settingsRouteFlow(route)
