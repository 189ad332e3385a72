/*
 * Bundles a CollectionService with a ChargesLocalStore into one injectable pair.
 */
package app.usecases

import app.remote.CollectionService

class DataSourceConverterPair(
    val dataSource: CollectionService,
    val converter: ChargesLocalStore
)
