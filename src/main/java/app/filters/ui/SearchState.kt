/*
 * Exposes the current search text as a StateFlow, where null means no text.
 */
package app.filters.ui

import kotlinx.coroutines.flow.StateFlow

interface SearchState {
    val searchText: StateFlow<String?>
}
