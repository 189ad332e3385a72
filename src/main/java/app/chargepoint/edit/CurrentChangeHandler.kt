/*
 * Turns a no-argument event into a confirm call on the callbacks.
 */
package app.chargepoint.edit

internal class CurrentChangeHandler(private val callbacks: VelleVikEditCallbacks) : () -> Unit {
    override fun invoke() = callbacks.onConfirm()
}
