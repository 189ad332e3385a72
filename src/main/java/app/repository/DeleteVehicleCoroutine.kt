package app.repository

import com.lorravo.multiplatform.mobile.repositories.APIUsersRepository

/**
 * Deletes the vehicle record and returns the result of the deletion call.
 */
class DeleteVehicleCoroutine(
    private val repository: APIUsersRepository,
    private val vehicleId: Long,
    private val userId: Long,
    private val token: String
) {
    /**
     * The result of deleteVehicle is returned as is, so any failure reaches the caller rather than
     * being handled here.
     */
    suspend operator fun invoke() =
        repository.userApi.deleteVehicle(
            vehicleId = vehicleId,
            userId = userId,
            token = token
        )
}
