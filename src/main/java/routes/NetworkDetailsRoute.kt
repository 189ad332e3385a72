/*
 * A route object whose only content is the path "/network/details".
 */
package routes

import navigation.Route

object NetworkDetailsRoute : Route("/network/details")
