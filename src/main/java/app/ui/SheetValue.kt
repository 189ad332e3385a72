package app.ui

/**
 * The positions a bottom sheet can rest in, from hidden to fully expanded.
 */
enum class SheetValue {
    Hidden,
    Collapsed,
    PartiallyExpanded,
    HalfExpanded,
    Expanded,
}
