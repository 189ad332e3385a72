package app.storage

import g40.c0_2
import g40.e1_2
import g40.y0_2
import kotlinx.serialization.json.Json

/**
 * Load custom consumption saved for this vehicle
 */
fun CachedStorage.loadVehicleConsumption(vehicleId : Long) : Map<ChargingMode, Double> {
    return try {
        // A missing entry decodes as "{}", giving an empty map.
        val saved = getString("VehiclesCustomConsumption_$vehicleId")

        Json.decodeFromString(
            y0_2(e1_2.a, c0_2.a), saved ?: "{}"
        )
    } catch (error: Exception) {
        // Any decode failure yields an empty map instead of propagating.
        mutableMapOf()
    }
}

/**
 * Save custom consumption set for this vehicle
 */
fun CachedStorage.saveVehicleConsumption(vehicleId: Long, consumption : Map<ChargingMode, Double>) {
    // Must match the key read by loadVehicleConsumption.
    val storageKey = "VehiclesCustomConsumption_$vehicleId"

    val json = try {
        Json.encodeToString(
            y0_2(e1_2.a, c0_2.a), consumption
        )
    } catch (error: Exception) {
        // Fall back to re-saving the previously stored consumption
        val consumptionEverything = loadVehicleConsumption(vehicleId)
        // If encoding fails, the currently stored map is written back unchanged.
        Json.encodeToString(
            y0_2(e1_2.a, c0_2.a), consumptionEverything
        )
    }

    putString(storageKey, json)
}
