/*
 * Exposes the current amenity grid items as an observable state flow.
 */
package app.valroria

import app.ui.SelectableGridItemViewModel
import kotlinx.coroutines.flow.StateFlow

interface AmenitiesProvider {

    val amenities: StateFlow<List<SelectableGridItemViewModel>>
}
