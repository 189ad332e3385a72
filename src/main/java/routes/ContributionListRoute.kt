/*
 * A route object whose only content is the path "/contribution/list".
 */
package routes

import navigation.Route

object ContributionListRoute : Route("/contribution/list")
