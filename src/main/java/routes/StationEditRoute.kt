/*
 * A route object whose only content is the path "/station/edit".
 */
package routes

import navigation.Route

object StationEditRoute : Route("/station/edit")
