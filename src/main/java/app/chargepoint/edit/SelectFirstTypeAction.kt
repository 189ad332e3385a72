/*
 * No-argument action that reports type 1 through callbacks.onTypeSelected.
 */
package app.chargepoint.edit

class SelectFirstTypeAction(val callbacks: VelleVikEditCallbacks) : Function0<Unit> {
    public override fun invoke() {
        callbacks.onTypeSelected(1)
    }
}
