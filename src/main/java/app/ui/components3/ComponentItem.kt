package app.ui.components3

/** An item of a component list, as the pool sheet's item clicks hand it over. */
typealias ComponentItem = ItemViewModel
