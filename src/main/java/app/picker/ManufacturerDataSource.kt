/*
 * Loads the station manufacturers for a picker. There is no query, so every load sends the same
 * argument.
 */
package app.picker

import app.model.StationManufacturerModel
import app.result.ApiResult
import app.usecases.TokenSourcePair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ui.picker.PickerViewModel

/** Supplies the manufacturer picker with the station manufacturers. */
class ManufacturerDataSource(val source: TokenSourcePair) : PickerViewModel<StationManufacturerModel>() {
    override fun loadItems(): Flow<List<StationManufacturerModel>> = flow {
        // This is the same unwrap as valueOrThrow written out: a success is emitted and a failure
        // is thrown from the flow.
        when (val result = source.tokenRepository.getStationManufacturers("")) {
            is ApiResult.Success -> emit(result.value)
            is ApiResult.Failure -> throw result.error
        }
    }
}
