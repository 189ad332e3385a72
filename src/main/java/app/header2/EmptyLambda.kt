/*
 * A shared do-nothing lambda, used as an empty click handler.
 */
package app.header2

internal class EmptyLambda() : () -> Unit {
    override fun invoke(){}
    companion object {
        val instance = EmptyLambda()
    }
}
