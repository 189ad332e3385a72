/*
 * Reacts to a consumption input by rebuilding the presenter's compatibility state and updating the
 * consumption stored per user and per vehicle. A value equal to the vehicle default counts as no
 * custom value, so that vehicle's stored entry is removed; any other value is saved under the
 * vehicle's id.
 */
package app.routeplanner

import app.storage.VehicleConsumptionStorage
import app.session.UserSession
import app.route.InputRoute

class ConsumptionChangeListener(
    val compatibility: VehicleCompatibilityConsumptionViewModel,
    val viewModel: RoutePlanFragment
) : InputRoute.InputListener {

    override fun onInputChanged(newValue: Number?) {
        // The cast is safe: a non-Double Number or a null gives null, and nothing changes.
        val newConsumption = newValue as? Double

        if (newConsumption != null) {
            //remove stored custom consumption if new value matches default
            val customConsumption =
                if (newConsumption == compatibility.vehicleDefaultConsumption) null else newConsumption

            // Inside run, compatibility and the default come from the current state, not from the
            // constructor argument; if the current state is not a consumption view model, it
            // becomes CompatibilityState(false).
            viewModel.presenter.vehicleCompatibility.value =
                (viewModel.presenter.vehicleCompatibility.value as? VehicleCompatibilityConsumptionViewModel)?.run {
                    VehicleCompatibilityConsumptionViewModel(
                        compatibility,
                        vehicleDefaultConsumption,
                        customConsumption
                    )
                } ?: CompatibilityState(false)

            // For example, with a default of 18.0, an input of 18.0 gives null and takes the
            // removal branch, while 20.5 is stored.
            customConsumption?.let { consumption ->
                viewModel.presenter.apply {
                    val userId = UserSession.getUserId()
                    val vehicleIdentifier = routeSummary.value?.value?.version?.id
                    // Nothing is persisted without a signed-in user and a loaded vehicle version
                    // id.
                    if (userId != null && vehicleIdentifier != null) {
                        val storedMap =
                            VehicleConsumptionStorage.loadVehicleConsumption(storage, userId)
                        storedMap[vehicleIdentifier] = consumption
                        VehicleConsumptionStorage.saveVehicleConsumption(
                            storage,
                            userId,
                            storedMap
                        )
                    }
                }
            } ?: run {
                viewModel.presenter.apply {
                    val userId = UserSession.getUserId()
                    val vehicleIdentifier = routeSummary.value?.value?.version?.id
                    if (userId != null && vehicleIdentifier != null) {
                        val storedMap =
                            VehicleConsumptionStorage.loadVehicleConsumption(storage, userId)
                        storedMap.remove(vehicleIdentifier)
                        VehicleConsumptionStorage.saveVehicleConsumption(
                            storage,
                            userId,
                            storedMap
                        )
                    }
                }
            }
        }
    }
}
