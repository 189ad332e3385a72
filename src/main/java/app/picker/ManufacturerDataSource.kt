package app.picker

import app.model.StationManufacturerModel
import app.usecases.TokenSourcePair
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import ui.picker.PickerViewModel

/** Supplies the station manufacturer picker with the manufacturers matching [query]. */
class ManufacturerDataSource(val source: TokenSourcePair) : PickerViewModel<StationManufacturerModel>(), PickerViewModelExtra {

    override val query = MutableStateFlow("")

    override fun loadItems(): Flow<List<StationManufacturerModel>> = flow { emit(source.tokenRepository.getStationManufacturers(query.value).valueOrThrow()) }
}
