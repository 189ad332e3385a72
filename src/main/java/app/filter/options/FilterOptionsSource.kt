package app.filter.options

import kotlinx.coroutines.flow.StateFlow

/** What the filter list shows beside its sections: the reset button, while some filter is set. */
interface FilterOptionsSource {
    val isResetVisible: StateFlow<Boolean>
}
