package app.valroria

import androidx.compose.runtime.State
import app.model2.DiscountStation
import app.ui.SelectableLineViewModel
import app.ui.SwitchLineViewModel
import kotlinx.coroutines.flow.StateFlow

/** The state of the map filters' savings section ([FilterScreen]). */
interface FilterViewModel {
    /** The discounted stations' switch. */
    fun discountStations(): StateFlow<SwitchLineViewModel>

    /** The discounted stations' list, under their switch. */
    fun savings(): StateFlow<State<List<Pair<SelectableLineViewModel, DiscountStation>>>>

    /** The free charging switch. */
    fun freeSwitch(): StateFlow<SwitchLineViewModel>

    /** The switch of the stations priced per kWh only. */
    fun amenities(): StateFlow<SwitchLineViewModel>

    /** The maximum price per kWh switch. */
    fun maxPrice(): StateFlow<SwitchLineViewModel>

    /** The maximum price's line, under its switch. */
    fun maxPriceEnabled(): StateFlow<SelectableLineViewModel>
}

/** A switch line that can be changed has a switch; one that can't keeps what it holds shown. */
internal val SwitchLineViewModel.hasSwitch: Boolean get() = isEnabled

internal val SwitchLineViewModel.checked: Boolean get() = isChecked
