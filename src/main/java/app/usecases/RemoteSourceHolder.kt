/*
 * Wraps a CollectionService and exposes it unchanged as the public source property.
 */
package app.usecases

import app.remote.CollectionService

class RemoteSourceHolder(
    val source: CollectionService
)
