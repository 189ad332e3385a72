/*
 * A bottom sheet for choosing a date among today and the two previous days, plus a time of day,
 * which it returns through onSave. newInstance sets initialDate, the callbacks and the title
 * before the view exists. processView then fills the day picker and wires both pickers to update
 * selectedDate. It assigns initialDate last, so both pickers show that date. Save and cancel each
 * dismiss the sheet before calling their callback.
 */
package com.norvirio.android.views.bottomSheet.types

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import com.lorravo.androcket_extensions.addDays
import com.lorravo.androcket_extensions.bindClick
import com.lorravo.androcket_extensions.dayIndex
import com.lorravo.androcket_extensions.formatDate
import com.lorravo.androcket_extensions.hour
import com.lorravo.androcket_extensions.minute
import com.lorravo.androcket_extensions.todayIndex
import com.lorravo.androcket_extensions.withDayIndex
import com.lorravo.androcket_extensions.withHour
import com.lorravo.androcket_extensions.withMinute
import com.lorravo.androcket_framework.EmptyVM
import com.norvirio.android.R
import kotlinx.android.synthetic.main.bottomsheet_datetime_picker.view.*
import java.util.Date

class DatetimePickerBottomSheet : HeaderBottomSheet<EmptyVM>(){

    /**
     * The factory always builds a new EmptyVM, so the sheet holds no view-model state.
     */
    override val VM: EmptyVM by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <U : ViewModel> create(modelClass: Class<U>): U = EmptyVM() as U
        })[EmptyVM::class.java]
    }
    override fun processDownBindings() {  }

    override val layoutRes: Int = R.layout.bottomsheet_datetime_picker

    override var cancelable = false
        private set
    override val onDismiss: (() -> Unit)? = {  }
    var onSave: ((date: Date) -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    var initialDate: Date = Date()

    /**
     * The setter updates both pickers only while isActive(); before that it only stores the value.
     * Any day other than today or yesterday maps to day index 0.
     */
    private var selectedDate = initialDate
        set(value) {
            field = value
            if (isActive()){
                // Day picker indexes: 2 = today, 1 = yesterday, 0 = two days ago
                view!!.dayPicker_dateTimePickerBottomSheet.value = when (selectedDate.dayIndex()) {
                    todayIndex() -> 2
                    todayIndex() - 1 -> 1
                    else -> 0
                }
                // Because of the hour and minute check in the time watcher, selectedDate is not
                // reassigned when the time is already the same.
                view!!.timePicker_dateTimePickerBottomSheet.selectedDate = selectedDate
            }
        }


    override fun processUpBindings(){
        super.processUpBindings()

        view!!.btn_bottomSheet_save.bindClick {
            dismiss()
            // The reported date is read from the time picker, not from selectedDate.
            onSave?.invoke(view!!.timePicker_dateTimePickerBottomSheet.selectedDate)
        }

        view!!.btn_bottomSheet_cancel.bindClick {
            dismiss()
            onCancel?.invoke()
        }
    }

    override fun processView() {
        super.processView()

        // The order follows the index mapping below, where index 2 is today and 0 is two
        // days earlier, so this list puts today last.
        val listDays = listOf(Date().addDays(-2), Date().addDays(-1), Date()).map { it.formatDate() }.toTypedArray()
        // Wrap-around is off, so scrolling past two days ago does not jump to today.
        view!!.dayPicker_dateTimePickerBottomSheet.initValues(0, listDays.size - 1, enabledValue = false, array = listDays)

        view!!.dayPicker_dateTimePickerBottomSheet.watch {_, newValue ->
            selectedDate = selectedDate.withDayIndex(todayIndex() - (2 - newValue))
        }

        view!!.timePicker_dateTimePickerBottomSheet.watch {newHour, newMinute ->
            if (selectedDate.hour() != newHour || selectedDate.minute() != newMinute)
                selectedDate = selectedDate.withHour(newHour).withMinute(newMinute)
        }

        // This must run after both watchers are set, since the setter is what moves the pickers to
        // initialDate.
        selectedDate = initialDate
    }


    companion object {
        fun newInstance(
            initialDate: Date,
            onSave: ((date: Date) -> Unit)? = null,
            onCancel: (() -> Unit)? = null,
            title: String? = null
        ) = DatetimePickerBottomSheet().apply {
            this.initialDate = initialDate
            this.onSave = onSave
            this.onCancel = onCancel
            // A null title is shown as an empty string.
            this.setTitleStr(title ?: "")
        }

    }
}
