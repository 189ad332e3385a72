/*
 * Wraps a no-argument callback in a function object whose invoke forwards to it.
 */
package app.pool.listing

class PinClickWrapper(val onClick: ()->Unit) : (() -> Unit) {
    override fun invoke() = onClick()

}
