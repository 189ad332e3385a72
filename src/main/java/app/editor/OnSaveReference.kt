/*
 * No-argument callback that calls listener.onSave; the editor passes it to showSheet.
 */
package app.editor

internal class OnSaveReference(private val listener: EditorListener) : Function0<Unit> {
  override fun invoke() {
    listener.onSave()
  }
}
