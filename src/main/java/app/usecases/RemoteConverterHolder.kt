/*
 * Pairs a SyncService with a ChargesLocalStore in one injectable holder.
 */
package app.usecases

import app.remote.SyncService

class RemoteConverterHolder(
    val remote: SyncService,
    val converter: ChargesLocalStore
)
