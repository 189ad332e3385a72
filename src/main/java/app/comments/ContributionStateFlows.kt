/*
 * Adds loading and UI-state flows to a CommentPageModel for collectors to observe.
 */
package app.comments

import kotlinx.coroutines.flow.StateFlow
import app.ui.components3.LoginType as UiState

interface ContributionStateFlows : CommentPageModel {
    val loadingFlow: StateFlow<Boolean>
    val uiStateFlow: StateFlow<UiState>
}
