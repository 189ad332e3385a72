package common

/** How a picker sheet is laid out; the standard sheet is the only one the sheets ask for. */
class SheetLayout private constructor() {
    companion object {
        fun standard() = SheetLayout()
    }
}
