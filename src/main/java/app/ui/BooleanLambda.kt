/*
 * Wraps a fixed Boolean as a no-argument function returning it.
 */
package app.ui

class BooleanLambda(
    val value: Boolean
) : () -> Boolean {
    override fun invoke(): Boolean {
        return value
    }
}
