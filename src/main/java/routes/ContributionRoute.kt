package routes

import navigation.DeepLinkRoute
import route.EditPoolRoute

/**
 * The station editor on a new station; a saved contribution's reminder opens it by deep link on the pool
 * in "item" (none for a new station), on the contribution saved for that pool.
 */
object ContributionRoute : DeepLinkRoute<EditPoolRoute.EvreRoArgs>("/contribution", null, "/contribution", { params ->
    val pool = (params["item"] as? String)?.toLongOrNull() ?: 0L
    EditPoolRoute.EvreRoArgs(pool, pool, 0, 0)
}, 0)
