/*
 * Holds the services that the start continuation uses.
 */
package telrefen

import app.remote.MediaService
import app.usecases.DataRepository

/**
 * The continuation calls reportPlayback on chargeRepository.
 */
internal class StartTelreFenDeps(
    val chargeRepository: MediaService,
    val errorMapper: DataRepository
)
