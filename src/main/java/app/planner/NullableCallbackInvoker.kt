/*
 * Adapts an optional callback to Function0, and invoking it does nothing when the callback is
 * null.
 */
package app.planner

class NullableCallbackInvoker(val callback: Function0<Unit>?) : Function0<Unit> {
    override fun invoke() {
        callback?.invoke()
    }
}
