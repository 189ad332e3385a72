package routes

import navigation.Route

object ContributionRoute : Route("/contribution")
