/*
 * Slider callback that writes the new value into the planner form as arrival energy, saves
 * settings, then reports it to analytics.
 */
package app.routeplanner

import app.analytics.events.SliderChangedEvent

class ArrivalSliderListener(private val host: RoutePlanFragment) : (Number) -> Unit {

    override fun invoke(newSliderValue: Number) {
        val newValue = newSliderValue.toFloat()

        val viewState = host.presenter
        val formState = viewState.plannerFormState
        formState.value = formState.value.copy(arrivalEnergy = newValue)
        viewState.saveSettings()
        // The percent is truncated, so 0.5 sends 50 and 0.755 sends 75.
        SliderChangedEvent(
            type = SliderChangedEvent.Type.Arrival,
            percent = (newValue * 100).toInt()
        ).send()
    }
}
