/*
 * Runs the given action each time run is called; kind never changes the outcome.
 */
package runnables

class ActionRunnable(val kind: Int, val action: () -> (Unit)) : Runnable {
    override fun run() {
        when (kind) {
            else -> action()
        }
    }
}
