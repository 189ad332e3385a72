package app.usecases

import app.errors.mapThrowable
import app.remote.CollectionService
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class DataSourceUseCase(val api: CollectionService, val dispatchers: DataRepository) {

    /**
     * Each settings emission restarts the country request, and any failure is converted before it
     * is rethrown.
     */
    fun load(id: String) = dispatchers.observeSettings()
        .flatMapLatest { CountryFlow(api, it) }
        .map { CountryModel(it, id) }
        .catch { throw mapThrowable(it) }
}
