/*
 * Function object that passes an Int unchanged to callbacks.onIntensityChanged.
 */
package app.chargepoint.edit

class IntensityChangedAction(val callbacks: VelleVikEditCallbacks) : (Int) -> Unit {
    public override fun invoke(intValue: Int) {
        callbacks.onIntensityChanged(intValue)
    }
}
