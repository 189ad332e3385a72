/*
 * Holds a single callback for a tap on the shown address result.
 */
package app.simulator.estimation

interface AddressClickListener {
    fun onAddressClick()
}
