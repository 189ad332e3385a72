/*
 * Adapts a right icon tap into listener.onRightIconClick as a callback.
 */
package app.editor

internal class RightIconClickReference(private val listener: EditorListener) : Function0<Unit> {
  override fun invoke() {
    listener.onRightIconClick()
  }
}
