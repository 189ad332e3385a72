/*
 * Ends the loading state after a location error; the throwable itself is not used.
 */
package app.ixlero

public class ClearLoadingOnLocationError(
    private val viewModel: EditLocationViewModel,
) {
    public suspend operator fun invoke(throwable: Throwable?) {
        viewModel.loadingState.value = false
    }
}
