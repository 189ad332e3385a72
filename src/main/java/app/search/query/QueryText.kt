package app.search.query

/** The text of the place search's field, as the field shows it. */
typealias QueryText = app.ui.field.FieldState
