/*
 * Backs the car's filters screen. FiltersViewModel reads and writes the filter set stored under
 * the car filter type, and each toggle listener sets one flag of that set through update. update
 * loads the stored entity, applies the change to a copy and saves it, so each toggle touches only
 * its own field. filtersModules has to be read before the screen asks Koin for the view model.
 */
package autofilters

import androidx.car.app.CarToast
import androidx.car.app.model.OnClickListener
import androidx.car.app.model.Toggle
import app.cache.FiltersCache
import app.model2.FilterType
import base.BaseViewModel
import com.lorravo.core.cache.entities.FiltersCacheEntity
import com.lorravo.feature.auto.filters.FiltersScreen
import com.norvirio.android.R
import org.koin.core.context.GlobalContext
import org.koin.dsl.module

/** The car's filters, kept in the filters cache under [FilterType.Car]. */
class FiltersViewModel(private val cache: FiltersCache) : BaseViewModel() {
    /**
     * This reads the filter state's current value on every access, so it is not a snapshot taken
     * at creation.
     */
    val filters get() = cache.getFilterState(FilterType.Car).value

    /**
     * With HS on, PassCompatibleListener(false) saves a copy with isFilterPassEnabled false and HS
     * still on.
     */
    fun update(change: (FiltersCacheEntity) -> FiltersCacheEntity) = cache.saveFilters(FilterType.Car, change(cache.loadFilters(FilterType.Car)))
}

/** Reading it loads the car filters' Koin module, once. */
val filtersModules: Unit by lazy { GlobalContext.loadKoinModules(module { factory { FiltersViewModel(get()) } }, false) }

/**
 * Each listener below holds no state of its own and reaches the view model through the screen on
 * every change.
 */
class PassCompatibleListener(private val screen: FiltersScreen) : Toggle.OnCheckedChangeListener {
    override fun onCheckedChange(isChecked: Boolean) = screen.viewModel.update { it.copy(isFilterPassEnabled = isChecked) }
}

class HsToggleListener(private val screen: FiltersScreen) : Toggle.OnCheckedChangeListener {
    override fun onCheckedChange(isChecked: Boolean) = screen.viewModel.update { it.copy(isFilterHSEnabled = isChecked) }
}

class AlwaysOpenListener(private val screen: FiltersScreen) : Toggle.OnCheckedChangeListener {
    override fun onCheckedChange(isChecked: Boolean) = screen.viewModel.update { it.copy(isFilterAlwaysOpenEnabled = isChecked) }
}

class HighwaysListener(private val screen: FiltersScreen) : Toggle.OnCheckedChangeListener {
    override fun onCheckedChange(isChecked: Boolean) = screen.viewModel.update { it.copy(isFilterHighwaysEnabled = isChecked) }
}

/** The HS filter needs Plus: the car only says so, the subscription is taken on the phone. */
class PlusFeatureClickListener(private val screen: FiltersScreen) : OnClickListener {
    override fun onClick() = CarToast.makeText(screen.carContext, R.string.chargemap_plus_feature, CarToast.LENGTH_LONG).show()
}
