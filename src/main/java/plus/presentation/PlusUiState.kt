/*
 * Holds the paywall's observable state: a composable price text, which is null when no supported
 * product is selected, and flags for restoring, loading and purchasing.
 */
package plus.presentation

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import text.TextContent

interface PlusUiState {

    val content: StateFlow<(@Composable () -> TextContent)?>

    val restoring: MutableStateFlow<Boolean>

    val loading: MutableStateFlow<Boolean>

    val purchasing: MutableStateFlow<Boolean>
}
