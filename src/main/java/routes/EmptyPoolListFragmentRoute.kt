package routes

import navigation.Route

/** The fragment the pool list shows with no position to search around: the pinned stations. */
object EmptyPoolListFragmentRoute : Route("/pool/list/empty")
