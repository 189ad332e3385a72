package app.pool.sheet

/**
 * Callbacks from the pool sheet back to its host; the item, retry and phone values are passed as
 * plain strings.
 */
interface PoolSheetListener {
    fun onItemClick(item: String)
    fun onBack()
    fun onRetry(item: String)
    fun onReload()
    fun call(phone: String)
}
