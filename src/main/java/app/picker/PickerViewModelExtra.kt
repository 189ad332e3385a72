package app.picker

import kotlinx.coroutines.flow.MutableStateFlow

/** The search text a picker's items are loaded for. */
interface PickerViewModelExtra {
    val query: MutableStateFlow<String>
}
