/*
 * No-op () -> Unit, passed where a callback is required but unused.
 */
package app.connector3

object EmptyAction:Function0<Unit> {
    override fun invoke() = Unit
}
