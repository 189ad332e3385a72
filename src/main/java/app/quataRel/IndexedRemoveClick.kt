/*
 * Zero-argument click callback that calls onPlaceClicked with its stored index.
 */
package app.quataRel

internal class IndexedRemoveClick(
  private val index: Int,
  private val callbacks: QuataRelListener
) : () -> Unit {

  override fun invoke() = callbacks.onPlaceClicked(index)
}
