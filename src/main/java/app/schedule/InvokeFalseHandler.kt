/*
 * No-argument action that calls the wrapped Boolean callback with false.
 */
package app.schedule

class InvokeFalseHandler(
    private val callback: (Boolean) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        callback(false)
    }
}
