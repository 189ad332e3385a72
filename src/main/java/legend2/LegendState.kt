/*
 * Read-only view of the legend's load status and display groups for the UI.
 */
package legend2

import app.ui.ListEntry
import kotlinx.coroutines.flow.StateFlow
import legend3.LegendGroupViewModel

interface LegendState {
    val uiState: StateFlow<ListEntry>
    val legendGroups: StateFlow<List<LegendGroupViewModel>>
}
