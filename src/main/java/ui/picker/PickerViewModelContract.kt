/*
 * Items are exposed read-only, but loading is mutable, so callers can set it.
 */
package ui.picker

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface PickerViewModelContract<T> {

    val itemsState : StateFlow<List<T>>

    val loadingState: MutableStateFlow<Boolean>
}
