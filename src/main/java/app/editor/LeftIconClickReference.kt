/*
 * Adapts a left icon tap into listener.onLeftIconClick as a no-argument callback.
 */
package app.editor

internal class LeftIconClickReference(private val listener: EditorListener) : Function0<Unit> {
  override fun invoke() {
    listener.onLeftIconClick()
  }
}
