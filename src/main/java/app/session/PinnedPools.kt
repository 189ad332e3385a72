package app.session

/** Pin state of the pools, one flow per pool id. */
typealias PinnedPools = ReviewStateCache
