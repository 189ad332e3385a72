/*
 * Shows a floating action button only while the UI state holds one. The button gets bottom-inset
 * padding plus 8dp, and its click calls the listener's stop action.
 */
package app.telrefen

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose.floatingActionButtonWithState as floatingActionButtonHost
import insets.bottomInsetPadding as fabPadding

@Composable
internal fun MessageBannerLambda(uiState: State<TelreFenViewActivityUIViewModel>, 
                               listener: TelreFenActions) {
    // A null floatingActionButton emits nothing, so the Scaffold's button slot stays empty.
    uiState.value.floatingActionButton?.let {
        floatingActionButtonHost(
            modifier = Modifier.fabPadding().padding(8.dp),
            state = it,
            onClick = OnFabClickedRef(listener)
        )
    }
}
