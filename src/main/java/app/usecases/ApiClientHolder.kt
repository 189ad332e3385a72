package app.usecases

import app.remote.SyncService

/**
 * Groups the sync service with the local store under one object.
 */
class ApiClientHolder(val api: SyncService, val mapper: ChargesLocalStore)
