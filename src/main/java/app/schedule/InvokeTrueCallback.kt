/*
 * No-argument function that calls the wrapped Boolean callback with true.
 */
package app.schedule

class InvokeTrueCallback(
    private val callback: (Boolean) -> Unit,
) : Function0<Unit> {
    override fun invoke() = callback(true)
}
