/*
 * A route object whose only content is the path "/authorization".
 */
package routes

import navigation.Route

object AuthorizationRoute : Route("/authorization")
