/*
 * Adapts a no-argument click into a dismiss call on the callbacks.
 */
package app.chargepoint.edit

internal class ConnectorClickHandler(private val callbacks: VelleVikEditCallbacks) : () -> Unit {
    override fun invoke() = callbacks.onDismiss()
}
