package app.usecases

import app.model.AnonymousTokenModel
import app.model.AuthenticatedTokenModel
import app.model.TokenModel
import kotlinx.coroutines.flow.Flow

interface ChargesLocalStore {

  fun observeVehicles(): Flow<AuthenticatedTokenModel>

  /**
   * The user's token, or an anonymous one while nobody is signed in.
   */
  fun observeSettings(): Flow<TokenModel>

  fun observeStatus(): Flow<AuthenticatedTokenModel>

  /**
   * The anonymous token, for calls that need no signed-in user.
   */
  fun observe(): Flow<AnonymousTokenModel>

  /**
   * Failures arrive in the Result rather than as thrown exceptions.
   */
  suspend fun fetchSettings(): Result<AuthenticatedTokenModel>
}
