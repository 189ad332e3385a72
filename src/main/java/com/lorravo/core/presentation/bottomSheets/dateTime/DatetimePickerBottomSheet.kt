/*
 * Shows a date and/or time picker as an activity whose setup comes from the route arguments, and
 * hands the picked value to a listener fetched through settingsRouteFlow. The route arguments feed
 * both the view model's parameters and the screen's options. The activity passes itself to the
 * screen as its controller. Only save reports a value; back and submit just close.
 */
package com.lorravo.core.presentation.bottomSheets.dateTime

import androidx.compose.runtime.Composable
import datepicker.DatePickerScreen
import datepicker.DatePickerViewModel
import datepicker.SaveListener
import navigation.routeArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import results.settingsRouteFlow
import route.DatetimePickerRoute
import app.dialogs.BaseActivity
import app.core2.TransitionAnim

internal class DatetimePickerBottomSheet : BaseActivity(), SaveListener {

    private val state by routeArgs(DatetimePickerRoute)
    private val actions: DatetimePickerRoute.Listener by settingsRouteFlow(DatetimePickerRoute)

    /**
     * The first parameter (from today) is true only for a sheet without the day wheel, so a time
     * picked alone is today's.
     */
    private val viewModel: DatePickerViewModel by viewModel {
        parametersOf(
            state.showDate && !state.showTime,
            state.initialDate,
            state.allowFuture,
            state.minuteStep
        )
    }

    /**
     * lazyOf stores the lambda at once, but its body reads state and viewModel only when the
     * screen is composed.
     */
    private val content = lazyOf<@Composable () -> Unit> {
        DatePickerScreen(
            title = state.title,
            showDate = state.showDate,
            showTime = state.showTime,
            withDefault = state.hasDefaultDate,
            uiController = this,
            viewModel = viewModel
        )
    }

    override fun presenter() = viewModel
    override fun composeContent() = content.value
    override val transitions get() = TransitionAnim.none

    override fun onBack() = finish()

    override fun onSubmitted() = finish()

    /**
     * The listener gets the view model's current selectedDate value, read just after finish is
     * requested.
     */
    override fun save() {
        finish()
        actions.onDateTimeSelected(viewModel.selectedDate.value)
    }
}
