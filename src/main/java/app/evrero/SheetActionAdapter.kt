/*
 * Forwards pager show and hide events to the form view model's onShown and onHidden.
 */
package app.evrero

import app.ui.PagerCallback

class SheetActionAdapter(private val listener: EditFormViewModel) : PagerCallback {
  override fun onShow() = listener.onShown()
  override fun onHide() = listener.onHidden()
}
