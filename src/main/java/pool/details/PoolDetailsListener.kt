package pool.details

/** The pool details screens take their listener under this name. */
typealias PoolDetailsListener = PoolDetailsVMListener
