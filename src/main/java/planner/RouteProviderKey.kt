package planner

import app.navigation.destinations.RouteContainerRoute

/** The key App.onCreate binds the route planner's provider under: the route tab's route. */
val RouteProviderKey get() = RouteContainerRoute.route
