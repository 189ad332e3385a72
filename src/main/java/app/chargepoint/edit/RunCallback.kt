/*
 * Function0 wrapper whose invoke calls the wrapped callback once.
 */
package app.chargepoint.edit

class RunCallback(val callback: Function0<Unit>) :
    Function0<Unit> {
    public override fun invoke() {
        callback()
    }
}
