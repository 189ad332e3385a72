/*
 * A route object whose only content is the path "/contribution/photo".
 */
package routes

import navigation.Route

object ContributionPhotoRoute : Route("/contribution/photo")
