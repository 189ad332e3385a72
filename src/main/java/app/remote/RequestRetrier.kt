package app.remote

/**
 * The result is Any, so callers must inspect its runtime type.
 */
interface RequestRetrier {
    suspend fun setFeatures(startIndex: Int, maxResults: Int, value: Long, token: String): Any
}
