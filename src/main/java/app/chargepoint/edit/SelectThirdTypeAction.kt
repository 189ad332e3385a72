/*
 * No-argument action that reports type 3 through callbacks.onTypeSelected.
 */
package app.chargepoint.edit

class SelectThirdTypeAction(val callbacks: VelleVikEditCallbacks) : Function0<Unit> {
    public override fun invoke() {
        callbacks.onTypeSelected(3)
    }
}
