package app.model2

/** The vehicle kind a set of map filters is saved for. */
enum class FilterType { Car, Search }
