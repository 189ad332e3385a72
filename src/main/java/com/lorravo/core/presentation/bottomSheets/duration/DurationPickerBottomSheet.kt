package com.lorravo.core.presentation.bottomSheets.duration

import androidx.compose.runtime.Composable
import app.daypicker.DaysPicker
import app.daypicker.PickerListener
import app.daypicker.PickerViewModelImpl
import app.route.DurationRoute
import base.BaseBottomSheet
import com.lorravo.compose.numberpicker.FullHours
import contracts.DurationContract
import korlibs.time.days
import korlibs.time.hours
import korlibs.time.minutes
import measures.DurationValue
import navigation.Navigator
import navigation.argsDelegate
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The days picker: a duration of up to two days, in days, hours and ten-minute steps
 * ([DaysPicker] over [PickerViewModelImpl]). It reads the duration sheet's arguments (a title and the
 * duration) and hands the duration saved, in milliseconds, to the route's [DurationRoute.DurationListener].
 */
class DurationPickerBottomSheet : BaseBottomSheet<PickerViewModelImpl>(), PickerListener {

    private val args by lazy { argsDelegate(this, DurationContract.route).value as DurationContract.Args }

    override val viewModel by viewModel<PickerViewModelImpl> { parametersOf(DurationValue(args.value)) }

    override val content: @Composable () -> Unit = { DaysPicker(args.title, this, viewModel) }

    override fun updateHours(hours: FullHours) {
        viewModel.duration.value = viewModel.daysState.value.days + hours.hours.hours + hours.minutes.minutes
    }

    override fun updateDays(days: Int) {
        val time = viewModel.hoursState.value
        viewModel.duration.value = days.days + time.hours.hours + time.minutes.minutes
    }

    override fun save() {
        (Navigator.listenerFor(DurationContract.route) as? DurationRoute.DurationListener)
            ?.onDurationChanged(viewModel.duration.value.milliseconds)
        finish()
    }

    override fun onBack() = finish()

    override fun onSubmitted() = finish()
}
