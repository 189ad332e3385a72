package app.storage

import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Load custom consumption saved for this vehicle
 */
fun CachedStorage.loadVehicleConsumption(vehicleId : Long) : MutableMap<Long, Double> {
    return try {
        // A missing entry decodes as "{}", giving an empty map.
        val saved = getString("VehiclesCustomConsumption_$vehicleId")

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
fun CachedStorage.saveVehicleConsumption(vehicleId: Long, consumption : Map<Long, Double>) {
    // Must match the key read by loadVehicleConsumption.
    val storageKey = "VehiclesCustomConsumption_$vehicleId"

    val json = try {
        Json.encodeToString(
            MapSerializer(Long.serializer(), Double.serializer()), consumption
        )
    } catch (error: Exception) {
        // Fall back to re-saving the previously stored consumption
        val consumptionEverything = loadVehicleConsumption(vehicleId)
        // If encoding fails, the currently stored map is written back unchanged.
        Json.encodeToString(
            MapSerializer(Long.serializer(), Double.serializer()), consumptionEverything
        )
    }

    putString(storageKey, json)
}

/** The same two calls with the storage passed first, as the route planner's consumption listener makes them. */
object VehicleConsumptionStorage {
    fun loadVehicleConsumption(storage: CachedStorage, vehicleId: Long) = storage.loadVehicleConsumption(vehicleId)

    fun saveVehicleConsumption(storage: CachedStorage, vehicleId: Long, consumption: Map<Long, Double>) =
        storage.saveVehicleConsumption(vehicleId, consumption)
}
