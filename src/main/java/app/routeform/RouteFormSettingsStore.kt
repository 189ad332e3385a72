package app.routeform

import app.storage.CachedStorage
import com.lorravo.multiplatform.storage.entities.RouteFormSettingsEntity
import kotlinx.serialization.json.Json

/**
 * The route form settings saved for [userId], or for nobody signed in when it is null, under the
 * keys the planner form saves them by; null when none were saved.
 */
fun CachedStorage.loadRouteFormSettings(userId: Long?): RouteFormSettingsEntity? =
    getString(if (userId == null) "RouteSettings" else "RouteSettings_$userId")
        ?.let { Json.decodeFromString(RouteFormSettingsEntity.serializer(), it) }
