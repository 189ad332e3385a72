/*
 * A route object whose only content is the path "/contribution/edit".
 */
package routes

import navigation.Route

object ContributionEditRoute : Route("/contribution/edit")
