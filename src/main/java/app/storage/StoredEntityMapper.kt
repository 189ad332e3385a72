/*
 * Turns a stored token entity into an AuthenticatedTokenModel, parsing both expiration strings
 * with one fixed pattern.
 */
package app.storage

import app.model.AuthenticatedTokenModel
import app.model.TokenValue
import app.result.DateParser
import com.lorravo.multiplatform.storage.entities.AuthenticatedTokenStoredEntity
import korlibs.time.DateFormat
import time.DateTime

/** Reads stored token entities back into models; dates are stored as "yyyy-MM-dd HH:mm:ss.SSS". */
object StoredEntityMapper {
    /**
     * Used for both the token's and the refresh token's expiration.
     */
    private val storedDate = DateFormat("yyyy-MM-dd HH:mm:ss.SSS")

    /**
     * Each token keeps its own expiration. The entity's userID maps to userId.
     */
    fun toModel(entity: AuthenticatedTokenStoredEntity) = AuthenticatedTokenModel(
        token = TokenValue(entity.token, DateTime(DateParser.parse(entity.expirationDate, storedDate))),
        refreshToken = TokenValue(entity.refreshToken, DateTime(DateParser.parse(entity.refreshExpirationDate, storedDate))),
        userId = entity.userID,
        userEmail = entity.userEmail,
    )
}
