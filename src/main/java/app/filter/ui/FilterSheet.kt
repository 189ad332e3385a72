/*
 * Builds the filters sheet from the view model's flows. The filter entries are collected as
 * mutable state and the save flag as read-only state. Both feed a status screen with a validate
 * button. Inside it, a second status screen shows the current filter entry on a transparent
 * background and hosts the filter list.
 */
package app.filter.ui

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.ui.SaveViewState
import app.ui.StatusScreen
import app.ui.collectAsMutableState as collectMutableState
import app.ui.collectState
import com.norvirio.android.R

object FilterSheet {
    /** Filters sheet with a save button above the filter list. */
    @JvmStatic
    @Composable
    fun FilterSheetContent(viewModel: FilterViewModel, listener: FilterListener) {
        // Collected as mutable state, so writes through this state can reach the view model's
        // MutableStateFlow.
        val filters = collectMutableState(viewModel.getFiltersFlow)
        val saveEnabled = collectState(viewModel.getSaveEnabledFlow)
        // A single ScrollState goes to both SaveViewState and the filter list, so the header and
        // the list share one scroll position.
        val scrollState = rememberScrollState()
        // saveEnabled.value is read here, so every change to the flow recomposes the sheet with a
        // new save state.
        val saveState = SaveViewState(
            viewModel.title,
            scrollState,
            saveEnabled.value,
            stringResource(R.string.generic_filters)
        )
        // The bottom button validates the filters; width is the screen's width, passed on to the
        // list.
        StatusScreen(saveState, listener, stringResource(R.string.generic_actions_validate)) {
            val width = LocalConfiguration.current.screenWidthDp.dp
            StatusScreen(Modifier, filters.value, Color.Transparent) {
                FilterContentLambda(viewModel, listener, width, scrollState).Content()
            }
        }
    }
}
