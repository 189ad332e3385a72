/*
 * When invoked, it sets the given view model's UI state to the loading status and does nothing
 * else.
 */
package routelist.ui

import app.ui.ComposeStatusViewLoading

class LoadRoutesCoroutine(
    private val viewModel: RoutesViewModel
) {

    operator fun invoke() {
        viewModel.uiState.value = ComposeStatusViewLoading
    }
}
