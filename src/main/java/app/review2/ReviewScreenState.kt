/*
 * Read-side review screen state, with field states, paging and empty flags exposed as flows and
 * isLoading as a plain Boolean snapshot.
 */
package app.review2

import app.ui.field.FieldState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface ReviewScreenState {

    val items: StateFlow<FieldState>

    val isLoading: Boolean

    val canLoadMore: StateFlow<Boolean>

    val header: MutableStateFlow<Boolean>

    val showEmpty: StateFlow<Boolean>

    val pagedItems: StateFlow<FieldState>
}
