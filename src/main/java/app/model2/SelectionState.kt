/*
 * Tracks which home tab items are selected, gated by an enabled flag. Both are held in state flows
 * that callers can observe and update.
 */
package app.model2

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class SelectionState(
    val enabled: MutableStateFlow<Boolean>,
    val selections: MutableStateFlow<Map<HomeTabItem, Boolean>>,
) {
    /**
     * Returns the id of the first item mapped to true, in the map's iteration order. Returns null
     * when disabled or when nothing is selected.
     */
    fun selectedId(): ULong? {
        if (enabled.value) {
            val selectedEntry = selections.value.entries.firstOrNull { (_, value) ->
                value
            }
            return selectedEntry?.key?.id
        }
        return null
    }

    /**
     * Returns 1 when enabled and at least one item is true, otherwise 0. For example, when
     * disabled, even a true entry gives 0.
     */
    fun hasSelection(): Int {
        return when (enabled.value) {
            true -> if (
                selections.value.any { (_, value) ->
                    value
                }
            ) {
                1
            } else {
                0
            }
            false -> 0
        }
    }

    /**
     * Marks item true and every other key false. Keys are never added, so an item missing from the
     * map leaves all entries false.
     */
    fun selectOnly(item: HomeTabItem) {
        selections.update { current ->
            current.map { (key, _) ->
                if (key == item) {
                    Pair(key, true)
                } else {
                    Pair(key, false)
                }
            }.toMap()
        }
    }
}
