/*
 * A route object whose only content is the path "/bottomSheet/Legend".
 */
package routes

import navigation.Route

object LegendRoute : Route("/bottomSheet/Legend")
