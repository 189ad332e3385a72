package app.charge.user

import app.remote.MediaService
import app.usecases.DataRepository

/**
 * Groups the remote service and repository used by the related charges flow.
 */
class PrivateChargesSources(
    val api: MediaService,
    val dao: DataRepository,
)
