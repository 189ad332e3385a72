/*
 * Fills a lazy list with one row per day schedule from the observed state, followed by a single
 * footer row drawn by CreateScheduleItem.
 */
package app.schedule

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.model2.DaySchedule

class LazyColumnContent(
    val itemsState: State<List<DaySchedule>>,
    val callbacks: SchedulePresenter
): (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // Reading the state once here means count, keys and row content all index into the same
        // list snapshot.
        val items = itemsState.value

        lazyListScope.items(
            count = items.size,
            key = { index -> ItemHashFunction.instance(index, items[index]) },
            contentType = ItemIndexGetter(items),
            itemContent = { index -> LazyItemContent(
                items = items,
                itemsState = itemsState,
                callbacks = callbacks
            )(this, index) }
        )

        // The constant footer key must not collide with any key the item hash produces, since lazy
        // list keys must be unique.
        lazyListScope.item(
            key = "footer",
            contentType = null,
            content = { CreateScheduleItem(callbacks = callbacks)(this) }
        )
    }
}
