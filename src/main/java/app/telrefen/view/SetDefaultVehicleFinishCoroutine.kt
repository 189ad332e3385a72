package app.telrefen.view

import app.dialogs.ActivityAction
import app.util.helpers.postTypedEvent
import com.lorravo.feature.pool.prices.presentation.syvoRo.vehicles.SyvoRoVehiclePickerActivity

internal suspend fun setDefaultVehicleFinishCoroutine(viewModel: SyvoRoVehiclePickerActivityVM) {
    // Flag is lowered before finishing, so the state is reset even if the screen closes.
    viewModel.events.value = false
    // The cast assumes the event reaches a SyvoRoVehiclePickerActivity instance; any other
    // receiver would throw.
    SyvoRoVehiclePickerActivity::class.postTypedEvent(
        ActivityAction {
            (it as SyvoRoVehiclePickerActivity).finish()
        }
    )
}
