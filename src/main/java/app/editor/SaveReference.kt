/*
 * Calls listener.onSave; the editor wires it to the text field's save action.
 */
package app.editor

internal class SaveReference(private val listener: EditorListener) :
  Function0<Unit> {
  override fun invoke() = listener.onSave()
}
