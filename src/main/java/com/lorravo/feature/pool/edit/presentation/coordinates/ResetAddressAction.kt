/*
 * Dismiss action that saves the map position without an address.
 */
package com.lorravo.feature.pool.edit.presentation.coordinates

class ResetAddressAction(private val activity: EditCoordinatesActivity) : () -> Unit {
    override fun invoke() {
        activity.saveLocation()
    }
}
