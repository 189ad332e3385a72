package routes

import navigation.Route

/** The fragment the pool list shows for the contributions list: the user's saved contributions. */
object ContributionListFragmentRoute : Route("/contribution/list/content")
