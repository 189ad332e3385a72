/*
 * A route object whose only content is the path "/station".
 */
package routes

import navigation.Route

object StationRoute : Route("/station")
