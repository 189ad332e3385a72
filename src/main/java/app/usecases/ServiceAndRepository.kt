package app.usecases

import app.remote.CollectionService

/**
 * Pairs the remote service with the local store that caches its charges data.
 */
class ServiceAndRepository(
  val service: CollectionService,
  val repository: ChargesLocalStore
)
