/*
 * A route object whose only content is the path "/pool/details".
 */
package routes

import navigation.Route

object CheckinDetailsRoute : Route("/pool/details")
