/*
 * Forwards each received string unchanged to the callbacks' onInputChanged.
 */
package app.chargepoint.edit

internal class VoltageChangeHandler(private val callbacks: VelleVikEditCallbacks) :
    (String) -> Unit {
    override fun invoke(p0: String) = callbacks.onInputChanged(p0)
}
