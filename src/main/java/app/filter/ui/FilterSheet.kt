package app.filter.ui

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.SaveDialog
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
        val filters = collectMutableState(viewModel.getFiltersFlow)
        val saveEnabled = collectState(viewModel.getSaveEnabledFlow)
        // The same scroll state goes into the save header and the filter list, so both follow the
        // one list's position.
        val scrollState = rememberScrollState()
        val saveState = SaveViewState(
            viewModel.title,
            scrollState,
            saveEnabled.value,
            stringResource(R.string.generic_filters)
        )
        // The test tag names the save button for UI tests; width is the measured content width
        // that is passed on to the list.
        StatusScreen(state = saveState, sink = listener, testTag = "filters-saveBTN") { width ->
            SaveDialog(entry = filters.value) {
                FilterContentLambda(viewModel, listener, width, scrollState).Content()
            }
        }
    }
}
