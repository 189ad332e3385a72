/*
 * Forwards each received string unchanged to the callbacks' onDescriptionChanged.
 */
package app.chargepoint.edit

internal class IntensityChangeHandler(private val callbacks: VelleVikEditCallbacks) :
    (String) -> Unit {
    override fun invoke(p0: String) = callbacks.onDescriptionChanged(p0)
}
