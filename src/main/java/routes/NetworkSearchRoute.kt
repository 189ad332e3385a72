/*
 * A route object whose only content is the path "/network/search".
 */
package routes

import navigation.Route

object NetworkSearchRoute : Route("/network/search")
