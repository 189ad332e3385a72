/*
 * Callback for the OK button: asks the listener to show its sheet, passing the scope, the sheet
 * state and a save action.
 */
package app.editor

import app.ui.RatingState
import kotlinx.coroutines.CoroutineScope

internal class EditorDialogAction(
  private val listener: EditorListener,
  private val coroutineScope: CoroutineScope,
  private val sheetState: RatingState
) : Function0<Unit> {
  override fun invoke() {
    listener.showSheet(coroutineScope, sheetState, OnSaveReference(listener))
  }
}
