/*
 * Shows a schedule editor for choosing opening and closing hours. Start and end times from the
 * route arguments, in milliseconds, seed the Koin view model. The editor reports its selections as
 * indexes into the view model's timeSlots. Submitting through either onSubmitted or onFabClick
 * sends the milliseconds of both selected slots to the route's listener and closes the sheet.
 * Going back closes it without a result.
 */
package com.lorravo.feature.pool.edit.presentation.bottomSheets.hours

import androidx.compose.runtime.Composable
import navigation.routeArgs
import destinations.HoursPickerDestination
import kotlinx.coroutines.CoroutineScope
import app.openhours.OpenHoursViewModel
import app.openhours.ScheduleEditor
import app.openhours.ScheduleListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import results.settingsRouteFlow
import app.dialogs.BaseActivity
import app.dialogs.FragmentHost
import time.TimeConverter
import time.TimeValue
import app.core2.TransitionAnim
import app.ui.RatingState

/**
 * A bottom sheet for picking the opening and closing hours.
 */
class HoursPickerBottomSheet : BaseActivity(), ScheduleListener {

    private val hoursState: HoursPickerDestination.Bundle by routeArgs(this, HoursPickerDestination)

    private val stateFactory: HoursPickerDestination.HoursPickerListener by settingsRouteFlow(HoursPickerDestination)

    /**
     * A missing time falls back to a sum of hour, minute, second and millisecond conversions in
     * which only the hour term is non-zero.
     */
    private val viewModel: OpenHoursViewModel by viewModel {
        // Defaults: opening at 8:00, closing at 0:00
        parametersOf(
            hoursState.startTime?.encoded?.milliseconds
                ?: (TimeConverter.fromHours(8.0) + TimeConverter.fromMinutes(0.0) +
                    TimeConverter.fromSeconds(0.0) + TimeConverter.fromMillis(0.0)),
            hoursState.endTime?.encoded?.milliseconds
                ?: (TimeConverter.fromHours(0.0) + TimeConverter.fromMinutes(0.0) +
                    TimeConverter.fromSeconds(0.0) + TimeConverter.fromMillis(0.0))
        )
    }

    private val composeContent: Lazy<@Composable () -> Unit> = lazyOf(
        @Composable {
            ScheduleEditor(
                listener = this@HoursPickerBottomSheet,
                viewModel = presenter
            )
        }
    )

    val presenter: OpenHoursViewModel
        get() = viewModel

    override fun presenter() = viewModel

    override val transitions: TransitionAnim
        get() = TransitionAnim.none

    override fun composeContent(): @Composable () -> Unit = composeContent.value

    override fun onBack() = finish()

    override fun onSubmitted() = onFabClick()

    /**
     * Stores the editor's index, not an hour value; onFabClick resolves it through timeSlots.
     */
    override fun updateOpenHours(hours: Int) {
        presenter.openHourIndex.value = hours
    }

    override fun updateCloseHours(hours: Int) {
        presenter.closeHourIndex.value = hours
    }

    /**
     * Both indexes must lie within timeSlots when this runs. The listener receives the opening
     * milliseconds first, then the closing ones.
     */
    override fun onFabClick() {
        stateFactory.onHoursPicked(
            presenter.timeSlots[presenter.openHourIndex.value].encoded.milliseconds,
            presenter.timeSlots[presenter.closeHourIndex.value].encoded.milliseconds
        )
        finish()
    }
}
