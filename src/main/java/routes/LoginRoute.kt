/*
 * A route object whose only content is the path "/login".
 */
package routes

import navigation.Route

object LoginRoute : Route("/login")
