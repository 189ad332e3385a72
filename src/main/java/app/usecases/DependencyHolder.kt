/*
 * Holds a CollectionService and a ChargesLocalStore as public read-only properties.
 */
package app.usecases

import app.remote.CollectionService

class DependencyHolder(val service: CollectionService, val mapper: ChargesLocalStore)
