package ui

/** How a screen shows its loader; [create] gives the default, which cannot be cancelled. */
class LoaderConfig(val cancelable: Boolean = false) {
    companion object {
        fun create() = LoaderConfig()
    }
}
