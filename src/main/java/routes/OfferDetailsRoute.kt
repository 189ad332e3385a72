/*
 * A route object whose only content is the path "/offer/details".
 */
package routes

import navigation.Route

object OfferDetailsRoute : Route("/offer/details")
