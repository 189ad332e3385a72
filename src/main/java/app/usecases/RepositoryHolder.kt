package app.usecases

import app.remote.SubscriptionService

/**
 * Wraps a SubscriptionService so that it can be handed on as one holder object.
 */
class RepositoryHolder(
    val repository: SubscriptionService
)
