/*
 * Asks which of the signed-in user's vehicles was charged and lets the user add a new one. The
 * vehicle list follows the user session. addVehicle drives isAddingFlow while the add runs.
 * Entering the step clears the vehicle already stored in the shared pool state.
 */
package feedback.pages

import androidx.compose.runtime.Composable
import com.norvirio.android.R
import app.dialogs.DialogComposeView
import feedback4.FeedbackVehicleViewModel
import feedback4.FeedbackViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.model.Vehicle
import pickers.QuestionViewModel
import app.session.UserSession
import text.FormatText
import text.Text
import app.garrotia.AddUserVehicleUC
import app.drawing.mapState
import app.feedback.mapping.FeedbackMapper
import app.community.CommunityBaseModel
import events.AddUserVehicleEvent

class FeedbackStepVehicleVM(
    private val feedbackVM: FeedbackViewModel,
    private val vehicleRepository: AddUserVehicleUC,
) : QuestionViewModel, DialogComposeView(), FeedbackStep {
    override val isEditable: Boolean = true

    /**
     * Null when there is no user or the user has no vehicle list.
     */
    override val vehiclesFlow: StateFlow<List<FeedbackVehicleViewModel>?> = UserSession.userLazy.mapState(coroutineScope) { user ->
        user?.vehicles?.map { FeedbackVehicleViewModel(it) }
    }

    /**
     * If the use case returns no flow, nothing runs and isAddingFlow stays false. onCompletion
     * sits before catch, so isAddingFlow is reset after success and failure alike; errors are then
     * swallowed and onVehicleAdded runs only for emitted values.
     */
    fun addVehicle(vehicle: Vehicle, onVehicleAdded: (Vehicle) -> Unit) {
        vehicleRepository.addVehicleFlow(vehicle, AddUserVehicleEvent.Params("Checkin"), true)
            ?.onStart { isAddingFlow.value = true }
            ?.onCompletion { isAddingFlow.value = false }
            ?.onEach { onVehicleAdded(vehicle) }
            ?.catch { }
            ?.launchIn(coroutineScope)
    }

    // starts on the user's default vehicle
    private val selectedVehicleFlow = MutableStateFlow(
        UserSession.userLazy.value?.vehicles?.firstOrNull { it.isDefault }?.vehicle
    )

    override val isAddingFlow = MutableStateFlow(false)

    override val title: Text = FormatText(
        if (feedbackVM.hasValidPool)
            R.string.evaluate_the_pool
        else
            R.string.register_recharge
    )

    override val body: Text = FormatText(R.string.ask_which_vehicle)

    override val isSubmitting: Boolean
        get() = true

    /**
     * Wipes the vehicle answer so the step starts empty each time it is entered.
     */
    override fun onEnter() {
        feedbackVM.poolState.let {
            it.value = FeedbackMapper.copyFeedback(it.value, vehicle = null) as CommunityBaseModel
        }
    }

    override val countContent: @Composable () -> Int = { R.drawable.design_illustration_vehicle }
}
