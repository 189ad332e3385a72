package app.result

/** Unit the user reads distances in; stored by name. */
enum class DistanceUnit { Meter, Mile }
