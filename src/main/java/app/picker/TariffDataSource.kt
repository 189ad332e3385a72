package app.picker

import app.model.CurrentType
import app.usecases.CountryApiHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import ui.picker.PickerViewModel

/** Supplies the current type picker with every known current type. */
class TariffDataSource(val source: CountryApiHolder) : PickerViewModel<CurrentType>() {

    override fun loadItems(): Flow<List<CurrentType>> = flowOf(CurrentType.entries)
}
