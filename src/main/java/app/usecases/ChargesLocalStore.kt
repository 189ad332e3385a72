package app.usecases

import app.model.AuthenticatedTokenModel
import app.model.UserSettingsModel
import kotlinx.coroutines.flow.Flow

internal interface ChargesLocalStore {

  fun observeVehicles(): Flow<List<VehicleModel>>

  /**
   * Emits null while no settings are stored.
   */
  fun observeSettings(): Flow<UserSettingsModel?>

  fun observeStatus(): Flow<AuthenticatedTokenModel?>

  /**
   * Failures arrive in the Result rather than as thrown exceptions.
   */
  suspend fun fetchSettings(): Result<UserSettingsModel?>
}
