/*
 * A zero-argument action whose invoke does nothing and returns Unit.
 */
package app.ui

object NoOpAction2 : Function0<Unit> {
    override fun invoke() {
    }
}
