package app.pool.usecase

import app.remote.DownloadService
import app.usecases.DataRepository

/**
 * Holds the download service and a data repository for connector lookups.
 */
class GetPoolConnectorsUC(val api: DownloadService, val cache: DataRepository)

/** The name the modules ask for the pool connectors use case by. */
typealias PoolConnectorsRepository = GetPoolConnectorsUC
