/*
 * A route object whose only content is the path "/debug".
 */
package routes

import navigation.Route

object DebugRoute : Route("/debug")
