/*
 * Handles the charge sheet's user actions for TelsaNoBottomSheet. The tab toggles rewrite the
 * presenter's settingsState. The two pick actions open a duration or input route prefilled from
 * that state, with slider listeners bound to the sheet. Saving reports the state to the sheet's
 * result listener and then closes the sheet, while submit and back only close it.
 */
package com.lorravo.feature.route.planner.presentation.chargeSheet

import telsano.TelsaNoListener
import telsano.TelsaNoState
import telsano.SliderDoubleListener
import telsano.SliderFloatListener
import com.norvirio.android.R
import navigation.Navigation
import numberfield.FloatField
import app.route.DurationRoute
import app.route.InputRoute
import text.localizedString as localized
import units.Duration

class ChargeSheetCallbacks(
    private val sheet: TelsaNoBottomSheet
) : TelsaNoListener {

    override fun onSubmitted() = sheet.finish()

    override fun onBack() = sheet.finish()

    /**
     * Turning the switch on selects the Duration tab, and turning it off sets None whichever tab
     * was active. The tab is passed positionally, so it fills the first parameter of the state's
     * copy.
     */
    override fun toggleDuration(enabled: Boolean) {
        val state = sheet.presenter.settingsState
        state.value = state.value.copy(
            when {
                enabled -> TelsaNoState.TelsaNoTab.Duration
                else -> TelsaNoState.TelsaNoTab.None
            },
        )
    }

    /**
     * Mirrors toggleDuration for the Energy tab; disabling sets None even when Duration is the
     * selected tab.
     */
    override fun toggleEnergy(enabled: Boolean) {
        val state = sheet.presenter.settingsState
        state.value = state.value.copy(
            when {
                enabled -> TelsaNoState.TelsaNoTab.Energy
                else -> TelsaNoState.TelsaNoTab.None
            },
        )
    }

    /**
     * The picker starts at the stored duration wrapped in Duration, and the chosen value comes
     * back through a SliderDoubleListener bound to this sheet.
     */
    override fun pickDuration() {
        Navigation.navigate(sheet)
            .show(
                DurationRoute,
                DurationRoute.Args(
                    title = sheet.localized(R.string.route_step_settings_duration_switch),
                    value = Duration(sheet.presenter.settingsState.value.duration)
                ),
                SliderDoubleListener(sheet),
                false
            )
    }

    /**
     * Opens a numeric input that starts at the stored energy value; the result returns through a
     * SliderFloatListener bound to this sheet.
     */
    override fun pickEnergy() {
        Navigation.navigate(sheet)
            .show(
                InputRoute,
                InputRoute.Args(
                    title = sheet.localized(R.string.route_battery_start_level),
                    formatter = FloatField(sheet.presenter.settingsState.value.energy),
                ),
                SliderFloatListener(sheet),
                false
            )
    }

    // Reports the current sheet state rather than the passed result.
    override fun saveSettings(result: TelsaNoState) {
        val listener =
            sheet.resultHandler.value
        // The result listener is read through resultHandler.value only at save time and is called
        // before finish() closes the sheet.
        listener.onSettingsChanged(sheet.presenter.settingsState.value)
        sheet.finish()
    }
}
