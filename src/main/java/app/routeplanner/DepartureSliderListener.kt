/*
 * Slider callback that mirrors the arrival one: it writes the value as departure energy in the
 * planner form, saves settings, then sends an analytics event with the value as a truncated
 * percent.
 */
package app.routeplanner

import app.analytics.events.SliderChangedEvent

class DepartureSliderListener(private val host: RoutePlanFragment) : (Number) -> Unit {

    override fun invoke(newSliderValue: Number) {
        val newValue = newSliderValue.toFloat()

        val viewState = host.presenter
        val formState = viewState.plannerFormState
        formState.value = formState.value.copy(departureEnergy = newValue)
        viewState.saveSettings()
        SliderChangedEvent(
            type = SliderChangedEvent.Type.Departure,
            percent = (newValue * 100).toInt()
        ).send()
    }
}
