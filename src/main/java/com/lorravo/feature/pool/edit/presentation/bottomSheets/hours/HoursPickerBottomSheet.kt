package com.lorravo.feature.pool.edit.presentation.bottomSheets.hours

import androidx.compose.runtime.Composable
import navigation.routeArgs
import controller.UiController
import destinations.HoursPickerDestination
import kotlinx.coroutines.CoroutineScope
import app.openhours.OpenHoursViewModel
import app.openhours.ScheduleEditor
import app.openhours.ScheduleListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui2.SettingsFetchListener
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

    private val hoursState: HoursPickerDestination.HoursPickerArgs by routeArgs(HoursPickerDestination)

    private val stateFactory: HoursPickerDestination.HoursPickerListener by SettingsFetchListener.settingsRouteFlow(HoursPickerDestination)

    /**
     * Missing start or end times fall back to 8:00 and 0:00, built by adding hour, minute, second
     * and millisecond parts.
     */
    private val viewModel: OpenHoursViewModel by viewModel {
        // Defaults: opening at 8:00, closing at 0:00
        parametersOf(
            TimeValue(
                hoursState.startTime?.value
                    ?: (TimeConverter.fromHours(8.0) + TimeConverter.fromMinutes(0.0) +
                        TimeConverter.fromSeconds(0.0) + TimeConverter.fromMillis(0.0))
            ),
            TimeValue(
                hoursState.endTime?.value
                    ?: (TimeConverter.fromHours(0.0) + TimeConverter.fromMinutes(0.0) +
                        TimeConverter.fromSeconds(0.0) + TimeConverter.fromMillis(0.0))
            )
        )
    }

    private val composeContent: Lazy<@Composable () -> Unit> = lazyOf(
        @Composable {
            ScheduleEditor(
                page = this@HoursPickerBottomSheet,
                presenter = presenter
            )
        }
    )

    override val presenter: OpenHoursViewModel
        get() = viewModel

    override fun getTransitions(): TransitionAnim = TransitionAnim.none()

    override fun getContentScope(): FragmentHost = UiController.asUiController(this)

    override fun getComposeContent(): @Composable () -> Unit = composeContent.value

    /**
     * These store slot indices, not times. submit() looks them up in timeSlots.
     */
    override fun updateOpenHours(hours: Int) {
        presenter.openHourIndexState.value = hours
    }

    override fun updateCloseHours(hours: Int) {
        presenter.closeHourIndexState.value = hours
    }

    override fun submit() {
        // Both indices must lie within timeSlots, or the lookup throws before the listener is
        // called.
        stateFactory.onHoursPicked(
            presenter.timeSlots[presenter.openHourIndexState.value].value,
            presenter.timeSlots[presenter.closeHourIndexState.value].value
        )
        finish()
    }

    override fun launchAction(coroutineScope: CoroutineScope, sheetState: RatingState, action: () -> Unit) {
        super.launchAction(coroutineScope, sheetState, action)
    }
}
