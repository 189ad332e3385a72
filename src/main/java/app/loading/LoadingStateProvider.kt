package app.loading

/** What the splash screen reads from its presenter: the stored theme mode (0 system, 1 light, 2 dark). */
interface LoadingStateProvider {
    fun getLoadingState(): Int
}
