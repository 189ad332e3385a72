/*
 * Saves the car filters and reports which filter groups are set, all inside one cold Flow. Nothing
 * runs until the flow is collected. Each collection saves again, tracks one CarSetFiltersEvent and
 * emits a single Unit.
 */
package app.zalsato

import a50.TopicsManager
import app.model.FiltersState
import io.ktor.utils.io.jvm.javaio.j_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.analytics.events.CarSetFiltersEvent
import app.model2.FilterType
import app.model2.FiltersDataStore
import app.cache.FiltersCache

class SaveZalsaToUC(val filtersRepository: FiltersCache) : TopicsManager(0) {

    fun invoke(filters: FiltersState, dataStore: FiltersDataStore): Flow<Unit> = flow {
        // Saving comes first, so if it throws, no event is tracked and the flow fails.
        filtersRepository.saveFilters(FilterType.Car, j_2.b(filters, dataStore, emptyList(), emptyList()))
        val revisionLevel = filters.isRevisionLevelSelected()
        val selectedBodyType = filters.isBodyTypeSelected()
        val selectedTransmission = filters.isTransmissionSelected()
        val selectedFuelType = filters.isFuelTypeSelected()
        // The event takes body type first and revision level second, not the order in which the
        // flags are read.
        CarSetFiltersEvent(selectedBodyType, revisionLevel, selectedFuelType, selectedTransmission).track()
        emit(Unit)
    }
}
