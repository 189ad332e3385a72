/*
 * Forwards each text change to updateText, ignoring which input layout sent it.
 */
package app.editor

import com.google.android.material.textfield.TextInputLayout

internal class TextChangeHandler(private val viewModel: FormatterContract) : Function2<TextInputLayout, String, Unit> {
  override fun invoke(p1: TextInputLayout, text: String) = viewModel.updateText(text)

}
