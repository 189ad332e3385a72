/*
 * Marks the location form as loading by setting loadingState to true.
 */
package app.ixlero

internal class SetLoadingOnLocationLoad(private val viewModel: EditLocationViewModel) {
    suspend operator fun invoke() {
        viewModel.loadingState.value = true
    }
}
