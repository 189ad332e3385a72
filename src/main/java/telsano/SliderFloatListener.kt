/*
 * Stores energy input in the sheet presenter's settings state. Only Float values pass the safe
 * cast, so null or any other Number type leaves the state unchanged.
 */
package telsano

import app.route.InputRoute.InputListener
import com.lorravo.feature.route.planner.presentation.chargeSheet.TelsaNoBottomSheet

class SliderFloatListener(private val sheet: TelsaNoBottomSheet) : InputListener{
    override fun onInputChanged(newValue: Number?) {
        (newValue as? Float)?.let {
            val settingsState = sheet.presenter.settingsState
            settingsState.value = settingsState.value.copy(energy = newValue.toFloat())
        }
    }

}
