/*
 * Vehicle item click callback whose invocation has no effect.
 */
package app.routeplanner

import app.ui.consumption.VehicleItem

class NoOpClickListener : (VehicleItem) -> Unit {
    override fun invoke(viewModel: VehicleItem) {
    }
}
