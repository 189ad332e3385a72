/*
 * Feeds the operator picker with networks from GetCountryListUseCase's API autocomplete, using the
 * current query and the device's language.
 */
package app.picker

import app.model.NetworkModel
import app.usecases.GetCountryListUseCase
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import ui.picker.PickerViewModel

/** Supplies the operator picker with the networks matching [query]. */
class OperatorDataSource(val source: GetCountryListUseCase) : PickerViewModel<NetworkModel>(), PickerViewModelExtra {

    override val query = MutableStateFlow("")

    /**
     * The query is read when the flow is collected; a failed result is thrown by valueOrThrow, so
     * the flow fails.
     */
    override fun loadItems(): Flow<List<NetworkModel>> = flow { emit(source.api.getAutocompleteNetworks(query.value, Locale.getDefault().language).valueOrThrow()) }
}
