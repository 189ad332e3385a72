/*
 * Writes value plus the fixed delta into offsetState, so with delta 20 a value of 100 stores 120.
 */
package app.home

import androidx.compose.runtime.MutableFloatState

class SheetDragHandler(private val delta: Float, private val offsetState: MutableFloatState) : (Float) -> Unit{
    override fun invoke(value: Float) {
        offsetState.floatValue = value + delta// move by the delta amount
    }
}
