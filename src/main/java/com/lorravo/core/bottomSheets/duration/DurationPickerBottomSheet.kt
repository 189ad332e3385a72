/*
 * Hosts the duration picker in a bottom sheet, wired the same way as the date-time picker. The
 * route arguments supply the title and the starting duration. The view model holds days, time and
 * a combined duration, and confirm passes the combined duration to the destination callback. The
 * two selection handlers keep that combined value in step with whichever part the user changed.
 */
package com.lorravo.core.bottomSheets.duration

import androidx.compose.runtime.Composable

import common.SheetStyle

import destinations.DurationPickerDestination

import duration.DurationPickerListener
import duration.DurationPickerScreen
import duration.DurationPickerViewModel

import navigation.routeArgs
import navigation.destinationCallback

import sheet.BaseBottomSheet

import time.HourMinute

import ui.lazyContent

class DurationPickerBottomSheet : BaseBottomSheet(), DurationPickerListener {

    private val viewModel: Lazy<DurationPickerDestination.Args> = routeArgs(this, DurationPickerDestination)
    private val navigator: Lazy<DurationPickerDestination.Callback> = destinationCallback(DurationPickerDestination)

    private val stateProvider = { h0.y0_2.v(viewModel.value.initialDuration) }
    private val sheetViewModel: Lazy<DurationPickerViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        e00.a_2.a(
            this,
            null,
            DurationPickerViewModel::class,
            DurationViewModelOwnerFactory(this),
            stateProvider,
        )
    }

    override fun onConfirm() {
        finish()
        navigator.value.onDurationSelected(bottomSheetViewModel().duration.value)
    }

    override fun onCancel() {
        finish()
    }

    override fun bottomSheetViewModel(): DurationPickerViewModel {
        return sheetViewModel.value
    }

    override fun sheetStyle(): SheetStyle {
        return SheetStyle.standard()
    }

    private val content: Lazy<@Composable () -> Unit> = lazyContent {
        DurationPickerScreen(
            viewModel.value.title,
            this@DurationPickerBottomSheet,
            bottomSheetViewModel()
        )
    }

    override fun sheetContent() = content.value

    /**
     * A new time keeps the stored day count, and the duration is rebuilt as the sum of a days
     * term, an hours term and a minutes term.
     */
    override fun onTimeSelected(time: HourMinute) {
        val viewModel = bottomSheetViewModel()
        viewModel.duration.value =
            kr.o_2.a(viewModel.days.value) + kr.o_2.b(time.hours) + kr.o_2.d(time.minutes)
    }

    /**
     * This mirrors onTimeSelected: the new day count is combined with the hours and minutes
     * already held, so changing the days leaves the time as it was.
     */
    override fun onDaysSelected(days: Int) {
        val viewModel = bottomSheetViewModel()
        viewModel.duration.value =
            kr.o_2.a(days) + kr.o_2.b(viewModel.time.value.hours) + kr.o_2.d(viewModel.time.value.minutes)
    }
}
