/*
 * Wraps the base number picker so every instance gets the app's font, text sizes, colors and a 1dp
 * divider as soon as it is built. Each constructor calls the matching base constructor and then
 * initView. Callers then call initValues to set the range and choose how values are shown: either
 * a fixed array of labels, or numbers scaled by an interval and optionally passed through a string
 * resource. watch turns the base change listener into a plain two-argument callback.
 */
package com.norvirio.android.views

import android.content.Context
import android.util.AttributeSet
import app.core.ui.extensions.enableWrapAround
import com.lorravo.androcket_core.FontManager
import com.lorravo.androcket_extensions.colorOf
import com.lorravo.androcket_extensions.dimenPx
import com.lorravo.androcket_extensions.dp
import com.lorravo.androcket_extensions.formatString
import com.lorravo.androcket_extensions.ifNotNullElse
import com.norvirio.android.R
import lib.widget.picker.BaseNumberPicker

class AppNumberPicker : BaseNumberPicker {

    constructor(context: Context) : super(context){ initView(context, null) }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){ initView(context, attrs) }
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle){ initView(context, attrs) }

    private fun initView(context: Context, attrs: AttributeSet?){
        // In layout preview the picker keeps the base styling, and resource styling is applied
        // only at runtime.
        if (isInEditMode){ return; }

        setTypeface(FontManager.defaultTypeface())
        setSelectedTextSize(dimenPx(R.dimen.fontXL))
        setTextSize(dimenPx(R.dimen.fontL))
        setSelectedTextColor(colorOf(R.color.greyL))
        setTextColor(colorOf(R.color.greyL))
        setDividerThickness(dp(1).toInt())
        setDividerColor(colorOf(R.color.borders))
    }

    /**
     *  Sets the range, the displayed values or the value formatting, and the wrap-around
     */
    fun initValues(minValue: Int, maxValue: Int, interval: Int = 1, string: Int? = null, enabledValue: Boolean = true, array: Array<String>? = null){

        this.minValue = minValue
        this.maxValue = maxValue

        // Without displayed values, values are scaled by the interval and optionally formatted with a string resource
        array.ifNotNullElse({

            // With the default interval of 1 and no string, no formatter is set and the base
            // display is used. For example, interval 15 with no string shows value 2 as "30".
            if (interval != 1 || string != null){

                setFormatter(BaseNumberPicker.Formatter { id ->
                    string.ifNotNullElse({ (id * interval).toString() }) { formatString(it, id * interval) }
                })
            }
        }) { setDisplayedValues(array) }

        // Pass false to stop the picker from rolling over between maxValue and minValue.
        this.enableWrapAround(enabledValue)
    }

    /**
     *  Calls the action with the old and the new value on each change
     */
    fun watch(action: (oldVal: Int, newVal: Int) -> Unit){
        // The picker argument is dropped, so the action only receives the two values.
        setOnValueChangedListener { _, oldVal, newVal -> action.invoke(oldVal, newVal) }
    }
}
