package app.result

/** Unit the user reads speeds in; stored by name. */
enum class SpeedUnit { Kilometers, Mile }
