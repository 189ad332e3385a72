/*
 * History rows as title and subtitle pairs; an empty list hides the card.
 */
package app.charges

import kotlinx.coroutines.flow.StateFlow

interface HistoryViewModel {
    val historyItems: StateFlow<List<Pair<String, String>>>
}
