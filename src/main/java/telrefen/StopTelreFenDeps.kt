/*
 * Holds the services that the stop continuation uses.
 */
package telrefen

import app.remote.MediaService
import app.usecases.DataRepository

internal class StopTelreFenDeps(
    val chargeRepository: MediaService,
    val errorMapper: DataRepository
)
