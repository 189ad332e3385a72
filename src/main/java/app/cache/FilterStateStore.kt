/*
 * Reads and replaces a list of contribution items through a mutable flow, and toggles an enabled
 * flag.
 */
package app.cache

import app.model.ContributionModel
import kotlinx.coroutines.flow.MutableStateFlow

interface FilterStateStore {
    fun getItemsFlow(): MutableStateFlow<List<ContributionModel>>
    /**
     * The transform gets the current list and returns the list to keep.
     */
    fun updateItems(transform: (List<ContributionModel>) -> List<ContributionModel>)
    fun isEnabled(): Boolean
    fun setEnabled(enabled: Boolean)
}
