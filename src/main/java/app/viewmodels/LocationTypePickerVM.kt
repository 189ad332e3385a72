package app.viewmodels

import app.model.AccessType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import ui.picker.PickerViewModel

/** Supplies the location type picker with the location types a pool can have. */
class LocationTypePickerVM : PickerViewModel<AccessType>() {
    override fun loadItems(): Flow<List<AccessType>> = flowOf(AccessType.values().toList())
}
