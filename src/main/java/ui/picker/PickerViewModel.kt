/*
 * Holds picker state in two mutable flows, starting with an empty list and loading false, and
 * leaves the source of items to subclasses.
 */
package ui.picker

import app.dialogs.DialogComposeView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

abstract class PickerViewModel<T> : DialogComposeView(), PickerViewModelContract<T> {

    override val itemsState: MutableStateFlow<List<T>> = MutableStateFlow(emptyList())

    override val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Each emitted list replaces itemsState whole when PickerDialog collects it.
     */
    abstract fun loadItems() : Flow<List<T>>
}
