package app.model

/** A part of the user's pass that could not be loaded; stored by name. */
enum class LoadingError { Balance }
