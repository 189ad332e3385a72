package app.base

/**
 * Callbacks every edit sheet answers: fill its fields from the edited item, and submit them.
 */
interface BaseCallbacks {
    fun initState()

    fun submit()
}
