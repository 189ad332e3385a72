/*
 * Backs the vehicle picker dialog with state built from the user session. The session's user is
 * mapped into a sorted list of vehicle rows, and that list in turn drives the hasError flag. Both
 * update in the view's coroutine scope as the session changes. Selecting a vehicle runs the
 * add-vehicle flow, which raises the events flag when it starts and lowers it when it completes.
 * Values and errors from that flow are ignored.
 */
package app.telrefen.view

import androidx.compose.runtime.Composable
import app.dialogs.DialogComposeView
import app.drawing.mapState
import app.model.AuthenticatedUserModel
import app.model.Vehicle
import app.garrotia.AddUserVehicleUC
import app.garrotia.SetDefaultVehicleUC
import app.pricing.ui.SyvoRoVehicleViewModel
import app.session.UserSession
import com.norvirio.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import events.AddUserVehicleEvent
import text.FormatText
import text.PluralText
import text.Text

internal typealias SyvoRoVehiclePickerViewModel = SyvoRoVehiclePickerActivityVM

internal class SyvoRoVehiclePickerActivityVM(
    private val setDefaultVehicleUC: SetDefaultVehicleUC,
    private val addPermissionUC: AddUserVehicleUC
) : DialogComposeView(), TelreFenViewState {

    /**
     * Empty when there is no signed-in user or the user has no vehicles.
     */
    override val charges: StateFlow<List<SyvoRoVehicleViewModel>> = UserSession.userLazy
        .mapState(coroutineScope, VehicleMapper)

    /**
     * A count of 1 picks the singular form of the vehicle plural.
     */
    override val title: Text
        get() = PluralText(
            resId = R.plurals.generic_vehicle,
            count = 1
        )

    override val body: Text
        get() = FormatText(R.string.ask_which_vehicle)

    /**
     * Recomputed whenever charges changes, so any hybrid vehicle in the list makes this true.
     */
    override val hasError: StateFlow<Boolean> = charges.mapState(coroutineScope, AnySelectedPredicate)

    override val events: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override val countContent: @Composable () -> Int
        get() = { R.drawable.design_illustration_vehicle }

    override val isSubmitting: Boolean
        get() = false
    override val isEditable: Boolean
        get() = true

    fun onSelectVehicle(vehicle: Vehicle, origin: AddUserVehicleEvent.Params) {
        // When addVehicleFlow returns null, nothing is launched and events is left unchanged.
        // onCompletion comes before catch, so events is reset to false on success, error or
        // cancellation.
        addPermissionUC.addVehicleFlow(vehicle, origin, true)
            ?.onStart { addVehicleCoroutine(this@SyvoRoVehiclePickerActivityVM) }
            ?.onCompletion { addVehicleCleanup(this@SyvoRoVehiclePickerActivityVM) }
            ?.onEach { addVehicleWatchCollector(it) }
            ?.catch { addVehicleErrorCollector(this, it) }
            ?.launchIn(coroutineScope)
    }

    // True when at least one listed vehicle is not enabled.
    private object AnySelectedPredicate : (List<SyvoRoVehicleViewModel>) -> Boolean {
        override fun invoke(p1: List<SyvoRoVehicleViewModel>): Boolean = p1.any {
            !it.isEnabled
        }
    }

    private object VehicleMapper : (AuthenticatedUserModel?) -> List<SyvoRoVehicleViewModel> {
        override fun invoke(param: AuthenticatedUserModel?): List<SyvoRoVehicleViewModel> = param
            ?.vehicles
            ?.map {
                // Rows for hybrid-engine vehicles are disabled, and every other engine type stays
                // selectable.
                SyvoRoVehicleViewModel(
                    userVehicle = it,
                    isEnabled = it.vehicle.model.engine != Vehicle.EngineType.Hybrid,
                    hasEndIcon = false
                )
            }
            ?.sortedWith(ChargeComparator())
            .orEmpty()
    }
}
