/*
 * Runs the success callback supplied at construction, passing no arguments.
 */
package app.coordinates.ui

class UpdateAddressOnSuccess(
    private val onSuccess: () -> Unit
) {
    suspend fun handle() {
        onSuccess()
    }
}
