/*
 * Receives duration changes and stores each new value in the sheet presenter's settings state,
 * replacing only the duration through copy.
 */
package telsano

import app.route.DurationRoute.DurationListener
import com.lorravo.feature.route.planner.presentation.chargeSheet.TelsaNoBottomSheet

class SliderDoubleListener(private val sheet: TelsaNoBottomSheet) : DurationListener{
    override fun onDurationChanged(newValue: Double) {
        val settingsState = sheet.presenter.settingsState
        settingsState.value = settingsState.value.copy(duration = newValue)
    }
}
