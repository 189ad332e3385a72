/*
 * Feeds the country picker from the i18n autocomplete API, using the query and the device's
 * language, with one request for each collection.
 */
package app.picker

import app.model.CountryModel
import app.usecases.GetCountryUseCase
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import ui.picker.PickerViewModel

/** Supplies the country picker with the countries whose localized name matches [query]. */
class CountryPickerVM(val source: GetCountryUseCase) : PickerViewModel<CountryModel>(), PickerViewModelExtra {

    override val query = MutableStateFlow("")

    /**
     * Example: on a device set to French, language is "fr". A failed result is thrown through
     * valueOrThrow, so the flow fails.
     */
    override fun loadItems(): Flow<List<CountryModel>> = flow { emit(source.api.autocompleteI18nCountries(query.value, Locale.getDefault().language).valueOrThrow()) }
}
