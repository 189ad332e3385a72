/*
 * Sheet-state callback that calls onHidden only for SheetValue.Hidden, ignoring every other value.
 */
package app.ui

class HiddenStateListener(private val onHidden: () -> Unit) : (SheetValue) -> Unit {
  override fun invoke(it: SheetValue) {
    when (it) {
      SheetValue.Hidden -> onHidden()
      else -> {
        // No op
      }
    }
  }
}
