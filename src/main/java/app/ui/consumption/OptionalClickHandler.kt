/*
 * No-argument callback that runs the wrapped onClick and does nothing when it is null.
 */
package app.ui.consumption

class OptionalClickHandler(private val onClick: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        val fn = onClick
        if (fn != null) fn.invoke()
    }
}
