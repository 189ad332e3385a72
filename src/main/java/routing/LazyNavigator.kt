package routing

import navigation.Navigator

/** The listener that the screen of [route] was opened with, read on first use. */
@Suppress("UNCHECKED_CAST")
fun <T> lazyNavigator(route: Any): Lazy<T> = lazy { Navigator.listenerFor(route) as T }
