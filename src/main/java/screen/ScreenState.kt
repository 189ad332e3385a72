package screen

/** Lifecycle state of a container screen; it starts as Initial. */
enum class ScreenState {
    Initial,
}
