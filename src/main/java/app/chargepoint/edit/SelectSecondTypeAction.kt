/*
 * No-argument action that reports type 2 through callbacks.onTypeSelected.
 */
package app.chargepoint.edit

class SelectSecondTypeAction(val callbacks: VelleVikEditCallbacks) : Function0<Unit> {
    public override fun invoke() {
        callbacks.onTypeSelected(2)
    }
}
