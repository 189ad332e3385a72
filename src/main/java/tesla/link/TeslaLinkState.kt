/*
 * Read-only flows for the Tesla link view: title resource pair, pages and status.
 */
package tesla.link

import kotlinx.coroutines.flow.StateFlow

interface TeslaLinkState {
    val title: StateFlow<Pair<Int, Int>>
    val pagers: StateFlow<List<PagerViewModel>>
    val state: StateFlow<TeslaLinkStatus>
}
