/*
 * Declares the contract for fetching one user by id with a token.
 */
package app.billy

import com.lorravo.multiplatform.api.apis.billy.entities.UserEntity

interface BillyApi {
    suspend fun getUser(idUser: Long, token: String): Result<UserEntity>
}
