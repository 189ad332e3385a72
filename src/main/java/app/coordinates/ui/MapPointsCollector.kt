/*
 * Pushes each collected list of positions into the view model's selectedPoints state.
 */
package app.coordinates.ui

class MapPointsCollector(
    private val viewModel: EditCoordinatesViewModelImpl
) {
    suspend fun collect(collectedValue: MutableList<Position>) {
        viewModel.selectedPoints.value = collectedValue
    }
}
