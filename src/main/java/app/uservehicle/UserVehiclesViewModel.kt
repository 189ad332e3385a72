/*
 * Holds the vehicle screen's state. The signed-in user's vehicles from UserSession are combined
 * with the selected vehicle into list rows, and those rows plus an adding flag become the list's
 * status. Adding runs the add use case and shows loading while it runs. Deleting goes through the
 * store and then drops the vehicle from the session user, which rebuilds the rows. Failures are
 * wrapped and passed to reportError as text.
 */
package app.uservehicle

import app.compose.image.ResourceIllustration
import app.dialogs.DialogComposeView
import app.drawing.combineTwoStateFlows
import app.drawing.isNotNullOrEmpty
import app.drawing.JsonUtils.showToast as reportError
import app.drawing.toAnnotatedText
import app.errors.wrapError
import events.AddUserVehicleEvent as AddVehicleEvent
import app.model.UserVehicleModel
import app.model.Vehicle
import app.garrotia.AddUserVehicleUC
import app.garrotia.VehicleStore
import app.extensions.stringOf
import app.session.UserSession
import app.ui.ComposeStatusSuccess
import app.ui.ComposeStatusViewLoading
import app.ui.ListEntry
import app.ui.StatusMessage
import app.ui.consumption.VehicleScreenState
import com.norvirio.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

class UserVehiclesViewModel(
    vehicle: Vehicle?,
    private val vehicleStore: VehicleStore,
    private val addUserVehicleUC: AddUserVehicleUC,
) : DialogComposeView(), VehicleScreenState {

    private val isAdding = MutableStateFlow(false)
    val selectedVehicle = MutableStateFlow<Vehicle?>(vehicle)

    private val vehicleItems: StateFlow<List<ListedUserVehicle>> = combineTwoStateFlows(
        coroutineScope,
        UserSession.user,
        selectedVehicle,
    ) { user, selected ->
        val items = user?.vehicles.orEmpty()
        // Selection compares version ids, so every vehicle sharing the selected version is marked.
        // Index sets position: with three vehicles, index 0 is top and index 2 is bottom, and a
        // single vehicle is both.
        items.mapIndexed { i, userVehicle ->
            userVehicle.vehicle.let { model ->
                ListedUserVehicle(
                    vehicle = model,
                    isSelected = selected?.version?.id == model.version.id,
                    isTop = i == 0,
                    isBottom = i == items.size - 1,
                )
            }
        }
    }

    private val uiState: StateFlow<ListEntry> = combineTwoStateFlows(
        coroutineScope,
        vehicleItems,
        isAdding,
    ) { items, adding ->
        when {
            // Adding wins: loading shows even when rows exist. With no rows and no add running,
            // the empty message with add tips shows.
            adding -> ComposeStatusViewLoading
            items.isNotNullOrEmpty() -> ComposeStatusSuccess
            else -> StatusMessage(
                text = ctx.stringOf(R.string.generic_no_vehicle),
                content = { ctx.stringOf(R.string.generic_add_vehicle_tips).toAnnotatedText() },
                image = ResourceIllustration(R.drawable.design_illustration_vehicle),
                height = 250f,
            )
        }
    }

    override val vehicles: StateFlow<List<ListedUserVehicle>>
        get() = vehicleItems

    override val vehicleState: StateFlow<ListEntry>
        get() = uiState

    fun addVehicle(
        vehicle: Vehicle,
        addMode: AddVehicleEvent.Params,
        onAdded: (Vehicle) -> Unit,
    ) {
        // If the use case returns null, nothing runs. onAdded fires for each emitted value, and
        // onCompletion clears the flag on success or failure. catch comes after onEach, so errors
        // thrown by onAdded are reported too.
        addUserVehicleUC.addVehicleFlow(vehicle, addMode, true)
            ?.onStart { isAdding.value = true }
            ?.onCompletion { isAdding.value = false }
            ?.onEach { onAdded(vehicle) }
            ?.catch { reportError(wrapError(it).toString()) }
            ?.launchIn(coroutineScope)
    }

    fun deleteVehicle(vehicle: UserVehicleModel, onDeleted: () -> Unit) {
        vehicleStore.deleteVehicle(vehicle)
            .onEach {
                onDeleted()
                // The session is updated only after the store emits. List minus removes the first
                // equal entry, and a null user stays null.
                UserSession.user.update { user ->
                    user?.copy(vehicles = user.vehicles.toMutableList().minus(vehicle))
                }
            }
            .catch { reportError(wrapError(it).toString()) }
            .launchIn(coroutineScope)
    }
}
