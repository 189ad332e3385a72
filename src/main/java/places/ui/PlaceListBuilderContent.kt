package places.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.search.lines.LineViewModel

/** The place list's content ([buildPlaceList]) as a value a LazyColumn takes. */
class PlaceListBuilder(
    private val isLoading: State<Boolean>,
    private val items: State<List<LineViewModel>>,
    private val listener: PlaceActivityActions,
    private val hasHistory: State<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) = scope.buildPlaceList(isLoading, items, listener, hasHistory)
}
