package app.model2

/** Which place history a search keeps its picked places in. */
enum class PlaceSource { Search, Route }
