package app.charge.user

import app.remote.MediaService
import app.usecases.DataRepository

/**
 * Groups the remote service and repository used by the public charges flow.
 */
class PublicChargesSources(
    val api: MediaService,
    val dao: DataRepository,
)
