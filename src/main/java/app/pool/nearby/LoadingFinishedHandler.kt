/*
 * Callback taking a Throwable that only clears the view model's loading flag and ignores the error
 * itself.
 */
package app.pool.nearby

class LoadingFinishedHandler(
    private val nearbyPoolsViewModel: NearbyPoolsViewModel
) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        nearbyPoolsViewModel.isLoading.value = false
    }
}
