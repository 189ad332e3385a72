/*
 * Adds no members; implementers need only satisfy AddressClickListener.
 */
package app.battery.ui

import app.simulator.estimation.AddressClickListener

interface CytaTraDialogComponent : AddressClickListener {

}
