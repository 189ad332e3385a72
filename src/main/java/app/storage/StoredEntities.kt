/*
 * Persists token, settings and battery-level entities in a Storage as kotlinx.serialization JSON
 * strings under fixed keys.
 */
package app.storage

import com.lorravo.multiplatform.storage.entities.AnonymousTokenStoredEntity
import com.lorravo.multiplatform.storage.entities.AuthenticatedTokenStoredEntity
import com.lorravo.multiplatform.storage.entities.UserSettingsStoredEntity
import com.lorravo.multiplatform.storage.models.SavedChargeEstimationBatteryLevels
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

fun Storage.getAnonymousToken(): AnonymousTokenStoredEntity? {
    // An absent key gives null; malformed JSON throws instead.
    return getString("AnonymousToken")?.let { Json.decodeFromString(serializer(), it) }
}

fun Storage.getAuthenticatedToken(): AuthenticatedTokenStoredEntity? {
    return getString("AuthenticatedToken")?.let { Json.decodeFromString(serializer(), it) }
}

fun CachedStorage.getChargeEstimationBatteryLevels(): SavedChargeEstimationBatteryLevels {
    // An absent key yields DEFAULT; this extension needs CachedStorage, not any Storage.
    return getString("chargeEstimationBatteryLevels")?.let { Json.decodeFromString(serializer(), it) } ?: SavedChargeEstimationBatteryLevels.DEFAULT;
}

fun Storage.setAuthenticatedToken(entity: AuthenticatedTokenStoredEntity?) {
    // Null deletes the stored token instead of writing a value.
    if (entity == null) {
        remove("AuthenticatedToken")
    } else {
        putString("AuthenticatedToken", Json.encodeToString(serializer(), entity))
    }
}

fun Storage.setUserSettings(userId: Long, entity: UserSettingsStoredEntity) {
    // The key includes the user id, so user 42 is stored under UserSettings_42.
    putString("UserSettings_$userId", Json.encodeToString(serializer(), entity))
}
