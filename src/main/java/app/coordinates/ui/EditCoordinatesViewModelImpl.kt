package app.coordinates.ui

import app.dialogs.DialogComposeView
import app.model.LocationModel
import app.model2.PoolAddressModel
import app.usecases.places.GetAddressFromLocationUC
import app.usecases.places.GetLocationFromAddressUC
import app.model.Positions
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import map.model.MapCamera

/**
 * The pool position being moved on the map. It starts where the given address is found; the map
 * type switches between the plan and the satellite view.
 */
class EditCoordinatesViewModelImpl(
    address: PoolAddressModel?,
    private val addressUC: GetAddressFromLocationUC,
    locationUC: GetLocationFromAddressUC,
) : DialogComposeView() {
    val mapConfig = MutableStateFlow<LocationModel>(Positions.defaultPosition())
    val mapType = MutableStateFlow(GoogleMap.MAP_TYPE_NORMAL)

    init {
        address?.let { listOfNotNull(it.number, it.streetName, it.zip, it.city, it.country?.name).joinToString(" ") }
            ?.takeIf { it.isNotBlank() }
            ?.let { locationUC(it).take(1).onEach { position -> mapConfig.value = position }.launchIn(coroutineScope) }
    }

    fun updateCameraPosition(camera: MapCamera) {
        mapConfig.value = camera.position
    }

    fun updateMapType() {
        mapType.value = if (mapType.value == GoogleMap.MAP_TYPE_NORMAL) GoogleMap.MAP_TYPE_SATELLITE else GoogleMap.MAP_TYPE_NORMAL
    }

    /** Looks up the address at the current position and hands it to [onSaveAction]. */
    fun updateAddress(onSuccess: () -> Unit, onError: () -> Unit, onSaveAction: (PoolAddressModel) -> Unit) {
        addressUC.addressFlow(mapConfig.value).take(1)
            .onEach { UpdateAddressCollector(onSaveAction).collect(it) }
            .onCompletion { if (it == null) UpdateAddressOnSuccess(onSuccess).handle() }
            .catch { UpdateAddressOnError(onError).handle(it) }
            .launchIn(coroutineScope)
    }
}
