/*
 * Draws the pass status content from the host's UI state, handing the same host and listener down
 * to it.
 */
package app.auth.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import checkout.pass.PassStatusContent

@Composable
fun AuthScreen(
    modifier: Modifier = Modifier,
    viewModel: SectionPassHost,
    listener: AuthListener,
) {
    // The state is collected with lifecycle awareness; while it is null nothing is drawn, so the
    // screen stays empty until the host emits a state.
    viewModel.uiState.collectAsStateWithLifecycle().value?.let { state ->
        PassStatusContent(
            modifier = modifier,
            viewModel = viewModel,
            listener = listener,
            state = state,
        )
    }
}
