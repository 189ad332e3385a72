package routes

import navigation.Route

/** The splash screen (LoadingActivity), registered first in App.onCreate. */
object LoadingRoute : Route("/loading")
