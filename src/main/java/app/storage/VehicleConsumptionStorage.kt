package app.storage

import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

object VehicleConsumptionStorage {

/**
 * Load custom consumption saved for this vehicle
 */
fun loadVehicleConsumption(storage: CachedStorage, vehicleId : Long) : MutableMap<Long, Double> {
    return try {
        // A missing entry decodes as "{}", giving an empty map.
        val saved = storage.getString("VehiclesCustomConsumption_$vehicleId")

        Json.decodeFromString(
            MapSerializer(Long.serializer(), Double.serializer()), saved ?: "{}"
        ).toMutableMap()
    } catch (error: Exception) {
        // Any decode failure yields an empty map instead of propagating.
        mutableMapOf()
    }
}

/**
 * Save custom consumption set for this vehicle
 */
fun saveVehicleConsumption(storage: CachedStorage, vehicleId: Long, consumption : Map<Long, Double>) {
    // Must match the key read by loadVehicleConsumption.
    val storageKey = "VehiclesCustomConsumption_$vehicleId"

    val json = try {
        Json.encodeToString(
            MapSerializer(Long.serializer(), Double.serializer()), consumption
        )
    } catch (error: Exception) {
        // Fall back to re-saving the previously stored consumption
        val consumptionEverything = loadVehicleConsumption(storage, vehicleId)
        // If encoding fails, the currently stored map is written back unchanged.
        Json.encodeToString(
            MapSerializer(Long.serializer(), Double.serializer()), consumptionEverything
        )
    }

    storage.putString(storageKey, json)
}
}
