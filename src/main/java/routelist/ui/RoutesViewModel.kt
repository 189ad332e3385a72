package routelist.ui

import api.planner.PlannerApi
import app.dialogs.DialogComposeView
import app.ui.ComposeStatusViewLoading
import app.ui.ListEntry
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Saved-routes list screen state; the status starts as loading.
 */
class RoutesViewModel(val plannerApi: PlannerApi) : DialogComposeView() {
    val uiState = MutableStateFlow<ListEntry>(ComposeStatusViewLoading)
}
