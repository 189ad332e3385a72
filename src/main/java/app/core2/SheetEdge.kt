package app.core2

/** The side of its anchor that a sheet or an arrow points from. */
enum class SheetEdge { TOP, BOTTOM, LEFT, RIGHT }
