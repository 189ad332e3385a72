/*
 * Turns the feedback contract's add-vehicle click into a no-argument function for click handlers.
 */
package app.datepicker

import belnotia.FeedbackScreenContract

class AddVehicleClickRef(private val viewModel: FeedbackScreenContract) : () -> Unit {
    override fun invoke() {
        viewModel.onAddVehicleClick()
    }
}
