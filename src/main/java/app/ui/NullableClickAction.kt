/*
 * Adapts an optional click callback into an action that does nothing when the callback is null.
 */
package app.ui

class NullableClickAction(val onClick: (() -> Unit)?) : () -> Unit {
    override fun invoke(): Unit = onClick?.invoke() ?: Unit
}
