/*
 * Wraps a fresh reload of the nearest pools as a no-argument callback.
 */
package app.pool.nearby

class InitNearestPoolsRef(
    private val nearbyPoolsViewModel: NearbyPoolsViewModel
) : () -> Unit {

    override fun invoke() {
        nearbyPoolsViewModel.initNearestVelleVikList()
    }
}
