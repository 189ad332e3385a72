/*
 * Shows a bottom sheet where the user picks a start and an end hour, and reports the choice to
 * whoever opened it. The view model is seeded from the contract's state, and the Compose content
 * gets this sheet as its view so it can call the setters. The setters store positions in the view
 * model's hours list, and onConfirm turns those positions into values before closing.
 */
package com.lorravo.feature.pool.edit.presentation.steps.information.schedules

import androidx.compose.runtime.Composable
import bottomsheet.BaseBottomSheet
import contracts.HoursPickerContract
import design.SheetTheme
import navigation.resultListener
import navigation.stateViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import screens.HoursPickerContent
import screens.HoursPickerView
import screens.HoursPickerViewModel
import time.TimeUtils
import time.TimeValue
import ui.composeContent

internal class HoursPickerBottomSheet : BaseBottomSheet(), HoursPickerView {

    private val stateViewModel: HoursPickerContract.Params by stateViewModel(HoursPickerContract)
    /**
     * The listener is resolved lazily and read only once the user confirms.
     */
    private val resultListener: Lazy<HoursPickerContract.TimeRangeListener> = resultListener(HoursPickerContract)

    override fun createSheetTheme(): SheetTheme = SheetTheme.create()

    // Without an initial range the picker starts at 08:00 and ends at 00:00
    override val viewModel: HoursPickerViewModel by viewModel {
        parametersOf(
            TimeValue(
                stateViewModel.start?.value
                    ?: (TimeUtils.hours(8.0) + TimeUtils.minutes(0.0) + TimeUtils.seconds(0.0) + TimeUtils.milliseconds(0.0))
            ),
            TimeValue(
                stateViewModel.end?.value
                    ?: (TimeUtils.hours(0.0) + TimeUtils.minutes(0.0) + TimeUtils.seconds(0.0) + TimeUtils.milliseconds(0.0))
            ),
        )
    }

    override val content: @Composable () -> Unit by composeContent {
        HoursPickerContent(
            this,
            viewModel,
        )
    }

    override fun onDismiss() = finish()

    /**
     * The value stored is a position in viewModel.hours, not a time.
     */
    override fun setStartHour(hour: Int) {
        viewModel.startHour.value = hour
    }

    override fun setEndHour(hour: Int) {
        viewModel.endHour.value = hour
    }

    override fun onConfirm() {
        // Each stored position is converted with toInt and used as an index into viewModel.hours,
        // so the listener receives the values of the two chosen entries; the sheet finishes only
        // after the callback has run.
        resultListener.value.onTimeRangeChanged(
            viewModel.hours[viewModel.startHour.value.toInt()].value,
            viewModel.hours[viewModel.endHour.value.toInt()].value
        )
        finish()
    }
}
