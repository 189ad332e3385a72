/*
 * A shared lambda whose invoke does nothing, used as a no-op handler.
 */
package app.header2

internal class NoOpLambda() : () -> Unit {
    override fun invoke(){}
    companion object {
        val instance = NoOpLambda()
    }
}
