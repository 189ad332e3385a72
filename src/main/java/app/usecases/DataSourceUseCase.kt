/*
 * Loads countries for an id by following the settings stream with transformLatest, then passes
 * that stream and the id to CountryFlow; any failure is rethrown through mapThrowable.
 */
package app.usecases

import app.errors.mapThrowable
import app.model.CountryModel
import app.remote.CollectionService
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.map

class DataSourceUseCase(val api: CollectionService, val dispatchers: DataRepository) {

    /**
     * Covers the generic cast below, where only the List type is checked, not its elements.
     */
    @Suppress("UNCHECKED_CAST")
    fun load(id: String) = CountryFlow(dispatchers.observeSettings()
        .transformLatest(GetCountryFlatMapLatest(this))
        .map { it as List<CountryModel> }, id)
        .catch { throw mapThrowable(it) }
}
