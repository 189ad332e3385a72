/*
 * Bottom sheet that lets the user pick a duration with separate day, hour and minute pickers, and
 * returns the result as one Minutes total. newInstance splits an incoming Duration into the three
 * selected fields before the view exists. processView sets the picker ranges and pushes those
 * fields into the pickers through updatePickers. processUpBindings then feeds picker changes back
 * into the fields. Save dismisses the sheet and passes the summed total to onSave, while cancel
 * dismisses it and calls onCancel.
 */
package com.norvirio.android.views.bottomSheet.types

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import app.common.ui.extensions.NumberPickerExtensions
import com.lorravo.androcket_extensions.ViewClickBinder
import com.lorravo.androcket_extensions.time.Days
import com.lorravo.androcket_extensions.time.Duration
import com.lorravo.androcket_extensions.time.Hours
import com.lorravo.androcket_extensions.time.Minutes
import com.lorravo.androcket_framework.EmptyVM
import com.norvirio.android.R
import kotlinx.android.synthetic.main.bottomsheet_duration_picker.view.*

class DurationPickerBottomSheet : HeaderBottomSheet<EmptyVM>() {
    companion object {
        /**
         * Each optional argument is applied only when non-null, so omitted callbacks keep the
         * defaults, which just dismiss.
         */
        fun newInstance(
            duration: Duration? = null,
            onSave: ((Duration) -> Unit)? = null,
            onCancel: (() -> Unit)? = null,
            title: String? = null
        ): DurationPickerBottomSheet {
            val sheet = DurationPickerBottomSheet()

            // Split the total duration into whole days, remaining hours and remaining minutes
            duration?.let {
                sheet.selectedDays = it.toDays()
                // Hours and minutes are the remainders left after removing the larger unit: if
                // toDays gives 1, toHours 27 and toMinutes 1635, the fields become 1 day, 3 hours
                // and 15 minutes.
                sheet.selectedHours = Hours((it.toHours().amount() - it.toDays().amount() * 24))
                sheet.selectedMinutes = Minutes((it.toMinutes().amount() - it.toHours().amount() * 60))
            }

            onSave?.let { sheet.onSave = it }
            onCancel?.let { sheet.onCancel = it }

            title?.let { sheet.setTitleStr(title) }

            return sheet
        }
    }

    override val layoutRes = R.layout.bottomsheet_duration_picker

    // Lazily builds an EmptyVM through a factory that ignores the requested class; the unchecked
    // cast holds because only EmptyVM::class.java is requested here.
    override val VM: EmptyVM by lazy { ViewModelProviders.of(this, object : ViewModelProvider.Factory {
        override fun <U : ViewModel> create(modelClass: Class<U>): U {
            return EmptyVM() as U
        }
    }).get(EmptyVM::class.java) }

    override val cancelable: Boolean = false

    override val onDismiss: () -> Unit = {}

    var onCancel: () -> Unit = { dismiss() }

    var onSave: (Duration) -> Unit = { dismiss() }

    override fun processDownBindings() {}

    override fun processView() {
        super.processView()

        // Days run from 0 to 2, while hours and minutes cover the 0–23 and 0–59 remainders
        // computed in newInstance.
        view!!.numberPicker_durationPicker_days.initValues(0, 2, pluralsRes = R.plurals.vellevik_checkin_days, wrapSelectorWheel = false)
        view!!.numberPicker_durationPicker_hours.initValues(0, 23, pluralsRes = R.plurals.vellevik_checkin_hours, wrapSelectorWheel = false)
        view!!.numberPicker_durationPicker_minutes.initValues(0, 59, pluralsRes = R.plurals.vellevik_checkin_minutes, wrapSelectorWheel = false)

        ViewClickBinder.forEachItem(arrayListOf(
            view!!.numberPicker_durationPicker_days,
            view!!.numberPicker_durationPicker_hours,
            view!!.numberPicker_durationPicker_minutes
        )) {
            NumberPickerExtensions.configure(it, false)
        }

        // Applies the values set through newInstance, before the view existed, to the newly
        // configured pickers.
        updatePickers()
    }

    override fun processUpBindings() {
        super.processUpBindings()

        view!!.numberPicker_durationPicker_days.watch { _, v -> selectedDays = Days(v) }
        view!!.numberPicker_durationPicker_hours.watch { _, v -> selectedHours = Hours(v) }
        view!!.numberPicker_durationPicker_minutes.watch { _, v -> selectedMinutes = Minutes(v) }

        ViewClickBinder.bindClick(view!!.btn_bottomSheet_save) {
            dismiss()

            // Recombines the three fields into one Minutes value, so 1 day, 3 hours and 15 minutes
            // come back as 1635 minutes with 24-hour days and 60-minute hours.
            onSave(Minutes(selectedDays.toMinutes().amount() + selectedHours.toMinutes().amount() + selectedMinutes.toMinutes().amount()))
        }

        ViewClickBinder.bindClick(view!!.btn_bottomSheet_cancel) {
            dismiss()
            onCancel()
        }
    }

    var selectedDays: Days = Days(0)
        set(v) {
            // The changed check keeps a picker's own watch callback from re-setting every picker
            // when the value did not move; the isActive guard is there because updatePickers
            // dereferences view.
            val changed = v != field

            field = v

            if (changed && isActive)
                updatePickers()
        }

    var selectedHours: Hours = Hours(0)
        set(v) {
            val changed = v != field

            field = v

            if (changed && isActive)
                updatePickers()
        }

    var selectedMinutes: Minutes = Minutes(0)
        set(v) {
            field = v

            if (isActive)
                updatePickers()
        }

    private fun updatePickers() {
        view!!.numberPicker_durationPicker_days.setValue(selectedDays.amount().toInt())
        view!!.numberPicker_durationPicker_hours.setValue(selectedHours.amount().toInt())
        view!!.numberPicker_durationPicker_minutes.setValue(selectedMinutes.amount().toInt())
    }
}
