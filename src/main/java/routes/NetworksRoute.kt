/*
 * A route object whose only content is the path "/networks".
 */
package routes

import navigation.Route

object NetworksRoute : Route("/networks")
