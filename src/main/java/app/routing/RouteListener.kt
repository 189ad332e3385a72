package app.routing

/** Listener a screen hands to a route to hear back from the screen it opens. */
interface RouteListener
