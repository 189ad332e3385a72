/*
 * Plain lambda wrapping an optional action; invoking it does nothing when onAction is null.
 */
package app.ui

class NullableActionLambda(private val onAction: (() -> Unit)?) : () -> Unit {
  override fun invoke() {
    onAction?.invoke()
  }
}
