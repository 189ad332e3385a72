/*
 * Declares one suspending call that returns an IdentifiedModel inside a Kotlin Result.
 */
package app.remote

import app.model.IdentifiedModel

interface StationService {
    suspend fun getStation(step: String): Result<IdentifiedModel>
}
