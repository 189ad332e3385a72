/*
 * Discards the throwable and just runs the no-argument error callback.
 */
package app.coordinates.ui

class UpdateAddressOnError(
    private val onError: () -> Unit
) {

    suspend fun handle(error: Throwable) {
        onError()
    }
}
