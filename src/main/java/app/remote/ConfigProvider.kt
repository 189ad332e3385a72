package app.remote

/**
 * Reads are not suspending, so they run on the caller's thread.
 */
interface ConfigProvider {
    fun readVersion(): u00.q_2
    /**
     * A null return is possible and has to be handled by the caller.
     */
    fun retrieveSettings(): Int?
}
