/*
 * Vehicle item callback that ignores the item and posts a DoneState event addressed to
 * RoutePlanFragment.
 */
package app.routeplanner

import app.dialogs.DoneState
import app.ui.consumption.VehicleItem
import app.util.helpers.postTypedEvent

class RegisterPoolEventAction : (VehicleItem) -> Unit {
    override fun invoke(viewModel: VehicleItem) {
        val loadingState = DoneState()
        postTypedEvent(RoutePlanFragment::class, loadingState)
    }

}
