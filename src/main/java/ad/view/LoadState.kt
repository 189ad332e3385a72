package ad.view

/** How far an ad slot got: loading (full height), loaded, or failed/closed (removed). */
enum class LoadState { Loading, Success, Error }
