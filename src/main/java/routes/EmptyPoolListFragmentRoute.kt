package routes

import navigation.Route

/** The fragment shown by the pool list when there is no pool to list. */
object EmptyPoolListFragmentRoute : Route("/pool/list/empty")
