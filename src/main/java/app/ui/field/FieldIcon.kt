package app.ui.field

/** The icon a field shows at its end. */
enum class FieldIcon { Loading }
