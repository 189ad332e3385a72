/*
 * Converts fetched places into lines for the query and puts them ahead of the lines already shown.
 * For example, 3 new places over 2 old lines give 5 lines, with the new ones first.
 */
package places.ui

import app.mapping.fromPlace
import app.model.Place2

class SearchResultsUpdater(
	private val viewModel: PlaceActivityVM,
	private val query: String
) : (List<Place2>) -> Unit {

	override fun invoke(input: List<Place2>) {
		val oldItems = viewModel.placesState.value.toMutableList()

		val result = input.map {
			fromPlace(it, query, false)
		}

		viewModel.placesState.value = result + oldItems
	}

}
