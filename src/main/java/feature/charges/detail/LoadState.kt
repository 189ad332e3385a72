package feature.charges.detail

/** Where a charge list is in loading its first page. */
enum class LoadState { LOADING, SUCCESS, ERROR, EMPTY }
