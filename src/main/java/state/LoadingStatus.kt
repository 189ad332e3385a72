package state

/** Where the loading of a document stands. */
enum class LoadingStatus { Loading, Success, Error }
