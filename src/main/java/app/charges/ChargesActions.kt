/*
 * Callbacks the charges screen fires for its charges chip and refund row.
 */
package app.charges

interface ChargesActions {
    fun openCharges()
    fun openRefund()
}
