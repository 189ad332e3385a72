package utils

/** The address a place that has none is saved with. */
const val DEFAULT_ADDRESS = ""
