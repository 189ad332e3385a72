/*
 * A route object whose only content is the path "/rating".
 */
package routes

import navigation.Route

object RatingWizardRoute : Route("/rating")
