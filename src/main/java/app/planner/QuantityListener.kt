/*
 * Callbacks that a quantity stepper fires when its plus or minus button is tapped.
 */
package app.planner

interface QuantityListener {

    fun onPlus()

    fun onMinus()
}
