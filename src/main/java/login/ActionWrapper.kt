/*
 * Wraps a no-argument action so that invoking the wrapper runs it.
 */
package login

class ActionWrapper(
    private val action: Function0<Unit>
) : Function0<Unit> {
    override fun invoke() {
        (action).invoke()
    }
}
