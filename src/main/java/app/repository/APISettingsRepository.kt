/*
 * Reads and writes user settings in Storage as JSON, keyed by the time argument, and runs all work
 * on Dispatchers.IO. getUserSettings decodes the stored entity and maps its unit names back to
 * enum constants. It falls back to defaults for one field or for the whole model. Each update
 * method reads the current settings, replaces one unit and passes both units to setUserSettings by
 * name.
 */
package app.repository

import app.model.UserSettingsModel
import app.remote.TimelineService
import app.result.DistanceUnit
import app.result.SettingsDefaults
import app.result.SpeedUnit
import app.storage.Storage
import app.storage.setUserSettings
import com.lorravo.multiplatform.storage.entities.UserSettingsStoredEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal class APISettingsRepository(val storage: Storage): TimelineService {

    override suspend fun getUserSettings(time: Long): UserSettingsModel {
        return withContext(Dispatchers.IO) {
            var entity: UserSettingsStoredEntity? = null
            // For example, time 42 reads the key "UserSettings_42", and a missing key leads to
            // getDefaultSettings.
            val str = storage.getString("UserSettings_$time")
            if (str != null) {
                // Malformed JSON makes decodeFromString throw, and nothing here catches it, so the
                // exception reaches the caller.
                entity = Json.Default.decodeFromString<UserSettingsStoredEntity>(str)
            }
            if (entity != null) {
                val distanceUnitName = entity.distanceUnit
                // Linear match on the constant name. A stored name that matches no DistanceUnit
                // constant falls back to the default for this field only, and speedUnit is still
                // resolved on its own.
                val distanceUnit = DistanceUnit.values().let {
                    var i = 0
                    val length = it.size
                    var match: DistanceUnit? = null
                    while (i < length) {
                        val next = it[i]
                        if (next.name == distanceUnitName) {
                            match = next
                            break
                        }
                        i++
                    }
                    match ?: SettingsDefaults.distanceUnit()
                }
                val speedUnitName = entity.speedUnit
                val speedUnit = SpeedUnit.values().let {
                    var i = 0
                    val length = it.size
                    var match: SpeedUnit? = null
                    while (i < length) {
                        val next = it[i]
                        if (next.name == speedUnitName) {
                            match = next
                            break
                        }
                        i++
                    }
                    match ?: SettingsDefaults.speedUnit()
                }
                UserSettingsModel(distanceUnit, speedUnit)
            } else {
                getDefaultSettings()
            }
        }
    }

    override suspend fun updateSpeedUnit(time: Long, speedUnit: SpeedUnit): UserSettingsModel {
        return withContext(Dispatchers.IO) {
            // The current settings are read first so that the distance unit the caller did not
            // change is kept.
            val copy = getUserSettings(time).copy(speedUnit = speedUnit)
            // Units are stored by enum name, which is what getUserSettings compares against when
            // it reads them back.
            storage.setUserSettings(time, UserSettingsStoredEntity(copy.distanceUnit.name, copy.speedUnit.name))
            copy
        }
    }

    override suspend fun updateDistanceUnit(time: Long, distanceUnit: DistanceUnit): UserSettingsModel {
        return withContext(Dispatchers.IO) {
            val copy = getUserSettings(time).copy(distanceUnit = distanceUnit)
            storage.setUserSettings(time, UserSettingsStoredEntity(copy.distanceUnit.name, copy.speedUnit.name))
            copy
        }
    }

    private suspend fun getDefaultSettings(): UserSettingsModel {
        return withContext(Dispatchers.IO) {
            UserSettingsModel(SettingsDefaults.distanceUnit(), SettingsDefaults.speedUnit())
        }
    }

}
