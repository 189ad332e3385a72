/*
 * Passes slider values to a callback and ignores any input that is null or not a Float.
 */
package app.talvevan

import app.route.InputRoute

class FloatSliderListener(private val onValueChange: (Float) -> Unit) :
    InputRoute.InputListener {
    override fun onInputChanged(number: Number?) {
        val value = number as? Float ?: return
        onValueChange(value)
    }
}
