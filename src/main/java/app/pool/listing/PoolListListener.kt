/*
 * Defines the callbacks the pool list UI sends to its host, on top of SheetController. They cover
 * filter, sort and zoom positions, refresh, item, pool and map selection, and the visible index
 * range.
 */
package app.pool.listing

import app.model.PoolRatingsModel as PoolItem
import app.planner.SheetController

interface PoolListListener: SheetController {
    fun onFilterChanged(position: Int)
    fun onSortChanged(position: Int)
    fun onZoomChanged(position: Int)
    fun onRefresh()
    fun onItemClick(id: Int)
    fun onPoolSelected(item: PoolItem)
    fun onMapClick()
    fun onIndexesChanged(first: Int, last: Int)
}
