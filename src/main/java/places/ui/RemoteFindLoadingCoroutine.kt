/*
 * onStart handler for the remote search flow that sets the view model's loading flag before any
 * result is collected.
 */
package places.ui

import kotlinx.coroutines.flow.FlowCollector

internal class RemoteFindLoadingCoroutine<T>(
    private val viewModel: PlaceActivityVM,
) : suspend (FlowCollector<T>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<T>,
    ) {
        viewModel.loadingState.value = true
    }
}
