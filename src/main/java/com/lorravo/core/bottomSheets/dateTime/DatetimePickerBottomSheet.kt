/*
 * Hosts the date-time picker in a bottom sheet. The route arguments give the title and the
 * starting value. A lazily built view model holds the current selection, and the destination
 * callback receives that selection on confirm. Confirm and cancel both close the sheet, but only
 * confirm reports a value.
 */
package com.lorravo.core.bottomSheets.dateTime

import androidx.compose.runtime.Composable

import common.SheetStyle

import datetime.DatetimePickerListener
import datetime.DatetimePickerScreen
import datetime.DatetimePickerViewModel

import destinations.DatetimePickerDestination

import navigation.routeArgs
import navigation.destinationCallback

import sheet.BaseBottomSheet

import ui.lazyContent

class DatetimePickerBottomSheet : BaseBottomSheet(), DatetimePickerListener {
    private val viewModel: Lazy<DatetimePickerDestination.Args> = routeArgs(this, DatetimePickerDestination)
    private val navigator: Lazy<DatetimePickerDestination.Callback> = destinationCallback(DatetimePickerDestination)

    /**
     * Deferred, so the route arguments are read only when the view model is first built.
     */
    private val stateProvider = { h0.y0_2.v(viewModel.value.initialDateTime) }
    /**
     * NONE skips locking, so first access is expected from a single thread.
     */
    private val sheetViewModel: Lazy<DatetimePickerViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        e00.a_2.a(
            this,
            null,
            DatetimePickerViewModel::class,
            DatetimeViewModelOwnerFactory(this),
            stateProvider
        )
    }

    override fun onConfirm() {
        finish()
        navigator.value.onDateTimeSelected(bottomSheetViewModel().dateTime.value)
    }

    override fun onCancel() {
        finish()
    }

    override fun bottomSheetViewModel(): DatetimePickerViewModel {
        return sheetViewModel.value
    }

    override fun sheetStyle(): SheetStyle {
        return SheetStyle.standard()
    }

    private val content: Lazy<@Composable () -> Unit> = lazyContent {
        DatetimePickerScreen(
            viewModel.value.title,
            this@DatetimePickerBottomSheet,
            bottomSheetViewModel()
        )
    }

    override fun sheetContent() = content.value
}
