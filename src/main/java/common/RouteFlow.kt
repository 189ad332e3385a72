package common

import navigation.Navigator

/** The listener the screen of [route] was opened with, read on first use. */
fun routeFlow(route: Any): Lazy<Any?> = lazy { Navigator.listenerFor(route) }
