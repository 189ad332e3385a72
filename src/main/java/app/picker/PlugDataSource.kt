package app.picker

import app.model.AccessLevel
import app.usecases.RoutesApiHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import ui.picker.PickerViewModel

/** Supplies the pool access picker with every known access level. */
class PlugDataSource(val source: RoutesApiHolder) : PickerViewModel<AccessLevel>() {

    override fun loadItems(): Flow<List<AccessLevel>> = flowOf(AccessLevel.entries)
}
