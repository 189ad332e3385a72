/*
 * Mutable list of listeners stored in a view tag, which dispatchRelease calls in reverse order of
 * addition.
 */
package app.ui.pooling

class PoolingContainerListenerHolder {
    val listeners = ArrayList<PoolingContainerListener>()
}
