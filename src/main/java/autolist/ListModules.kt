/*
 * Backs the car's list screens. NearbyViewModel asks the nearest-pools use case for a first page
 * of six pools around a position, filtered by the car filters, and keeps only the items.
 * listModules registers both list view models with Koin when its value is first read.
 * PoolClickListener opens a pool's details screen from a list.
 */
package autolist

import androidx.car.app.model.OnClickListener
import app.cache.FiltersCache
import app.model.Chapter
import app.model.LocationModel
import app.model.PaginationModel
import app.model2.FilterType
import app.pool2.NearestPoolsUseCase
import autopool.AutoPool
import base.BaseViewModel
import com.lorravo.feature.auto.details.DetailsScreen
import com.lorravo.feature.auto.list.ListScreen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import pools.PoolPreview

class FavoritesViewModel : BaseViewModel()

/** The six pools nearest a position, with the car's filters. */
class NearbyViewModel(private val nearestPools: NearestPoolsUseCase, private val filters: FiltersCache) : BaseViewModel() {
    fun getStations(position: LocationModel): Flow<List<Chapter>> =
        nearestPools.getWithLocation(position, PaginationModel(0, 6), filters.getFilterState(FilterType.Car).value).map { it.items }
}

/** Reading its value loads the car lists' Koin module, once. */
val listModules = lazy { GlobalContext.loadKoinModules(module { factory { FavoritesViewModel() }; factory { NearbyViewModel(get(), get()) } }, false) }

internal class PoolClickListener(private val screen: ListScreen, private val pool: AutoPool) : OnClickListener {
    /**
     * Only the pool's id and title are passed on, together with the list screen's referrer.
     */
    override fun onClick() = screen.screenManager.push(DetailsScreen(screen.carContext, screen.detailsReferrer, PoolPreview(pool.id, pool.title)))
}
