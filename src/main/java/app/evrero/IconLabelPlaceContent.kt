package app.evrero

/** The edit form's bottom row listener: its left and right buttons reach the form's callbacks. */
typealias IconLabelPlaceContent = SheetActionAdapter
