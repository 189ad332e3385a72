/*
 * A route object for the path "/bottomSheet/DetailsActions", with no arguments.
 */
package routes

import navigation.Route

object DetailsActionsRoute : Route("/bottomSheet/DetailsActions")
