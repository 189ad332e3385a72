/*
 * Click callback that selects its fixed index in the view model.
 */
package app.evrero

internal class ItemSelectAction(
  private val viewModel: EditFormViewModel,
  private val index: Int,
) : Function0<Unit> {
  public override fun invoke() {
    viewModel.selectItem(index)
  }
}
