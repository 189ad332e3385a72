/*
 * Loads the countries for a picker from the repository, matched against the query. Each collection
 * makes one request and emits the list, and a failure is thrown into the flow.
 */
package app.picker

import app.model.CountryModel
import app.usecases.RepositoryPair
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import ui.picker.PickerViewModel

/** Supplies a picker with the countries matching [query]. */
class CountryDataSource(val source: RepositoryPair) : PickerViewModel<CountryModel>(), PickerViewModelExtra {

    override val query = MutableStateFlow("")

    /**
     * query.value is read when the flow is collected, so a later change takes effect only on the
     * next loadItems collection.
     */
    override fun loadItems(): Flow<List<CountryModel>> = flow { emit(source.repository.getCountries(query.value).valueOrThrow()) }
}
