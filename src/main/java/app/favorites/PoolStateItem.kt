package app.favorites

/** The details of one pool, standing on the left of the search map. */
data class PoolStateItem(val poolId: Long) : LeftFragmentState
