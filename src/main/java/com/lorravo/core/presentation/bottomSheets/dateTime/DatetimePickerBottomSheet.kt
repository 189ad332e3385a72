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

/**
 * Bottom sheet hosting the date/time picker; the picked value is passed back through the route's
 * result flow when the user saves.
 */
class DatetimePickerBottomSheet : BaseActivity(), SaveListener {

    private val state by routeArgs(DatetimePickerRoute)
    private val actions by settingsRouteFlow(DatetimePickerRoute)

    /**
     * The first parameter is true only for a date-only picker, so a sheet showing time never gets
     * date-only mode.
     */
    private val viewModel: DatePickerViewModel by viewModel {
        parametersOf(
            state.showDate && !state.showTime,
            state.isRange,
            state.isRequired,
            state.isNullable
        )
    }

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

    override fun getPresenter() = viewModel
    override fun getComposeContent() = content.value
    override fun getTransitions() = TransitionAnim.none

    override fun save() {
        finish()
        // This runs after finish(), so the submit still happens but the sheet is already closing
        // when the result is delivered.
        actions.submit(viewModel.selectedDate.value)
    }
}
