/*
 * Forwards each collected address model straight to the callback given at construction.
 */
package app.coordinates.ui

import app.model2.PoolAddressModel

class UpdateAddressCollector(
    private val onAddressUpdated: (PoolAddressModel) -> Unit
) {
    suspend fun collect(address: PoolAddressModel) {
        onAddressUpdated(address)
    }
}
