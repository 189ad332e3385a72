package app.ui.components3

/** Sizes a chip comes in. */
enum class ChipSize { MAX, MEDIUM, MICRO, NORMAL, XSMALL }
