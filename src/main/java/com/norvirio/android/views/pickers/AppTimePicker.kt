/*
 * A compound view for choosing an hour and minute with two number pickers, kept as a Date in
 * selectedDate. Setting selectedDate moves both pickers to match. Turning a picker writes that
 * part back into selectedDate and then calls the single listener set through watch.
 */
package com.norvirio.android.views.pickers

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import com.lorravo.androcket_extensions.hour
import com.lorravo.androcket_extensions.minute
import com.lorravo.androcket_extensions.withHour
import com.lorravo.androcket_extensions.withMinute
import com.norvirio.android.R
import com.norvirio.android.views.AppNumberPicker
import java.util.Calendar
import java.util.Date

class AppTimePicker : ConstraintLayout {

    private lateinit var hourPicker: AppNumberPicker
    private lateinit var minutePicker: AppNumberPicker
    /**
     * Gets the hour and minute after either picker changes them, and stays null until watch is
     * called.
     */
    private var updateListener: ((hour: Int, minute: Int) -> Unit)? = null
    var initialDate: Date = Calendar.getInstance().time
    var selectedDate: Date = initialDate
        set(value) {
            field = value
            // The pickers are never created in the layout editor because initView is skipped
            // there, so these guards stop the setter from throwing. The field is set first: if
            // setValue reports back through a picker's watch, the check there finds equal values
            // and the listener is not called.
            if (::hourPicker.isInitialized) hourPicker.setValue(value.hour)
            if (::minutePicker.isInitialized) minutePicker.setValue(value.minute)
        }

    constructor(context: Context) : super(context) {
        if (!isInEditMode) initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (!isInEditMode) initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (!isInEditMode) initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.view_time_picker, this)
        hourPicker = findViewById(R.id.numberPicker_timePicker_hour)
        minutePicker = findViewById(R.id.numberPicker_timePicker_minute)

        // Hours run from 0 to 23 and minutes from 0 to 59, and both start at 0.
        hourPicker.initValues(0, 23, 0, null, false)
        minutePicker.initValues(0, 59, 0, null, false)

        hourPicker watch { _, newVal ->
            if (selectedDate.hour != newVal) {
                selectedDate = selectedDate.withHour(newVal)
                updateListener?.invoke(selectedDate.hour, selectedDate.minute)
            }
        }

        minutePicker watch { _, newVal ->
            if (selectedDate.minute != newVal) {
                selectedDate = selectedDate.withMinute(newVal)
                updateListener?.invoke(selectedDate.hour, selectedDate.minute)
            }
        }

        // Moves the newly created pickers to initialDate, because the property initializer ran
        // before the pickers existed.
        selectedDate = initialDate
    }

    /**
     * Replaces any listener set earlier.
     */
    infix fun watch(action: (hour: Int, minute: Int) -> Unit) {
        updateListener = action
    }
}
