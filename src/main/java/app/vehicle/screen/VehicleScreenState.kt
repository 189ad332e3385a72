/*
 * Describes one search page. VehicleScreenContent reads suggestions, tabs and uiState, and
 * VehicleActivityUI reads title.
 */
package app.vehicle.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.ui.ListEntry
import app.ui.components3.LoginType as AutocompleteItems
import kotlinx.coroutines.flow.StateFlow

interface VehicleScreenState {

    val isLoading: kotlin.Boolean

    val title: kotlin.String

    /**
     * Null hides the search field.
     */
    val suggestions: StateFlow<AutocompleteItems>?

    val tabs: StateFlow<kotlin.collections.List<@Composable () -> AnnotatedString>>

    val uiState: StateFlow<ListEntry>
}
