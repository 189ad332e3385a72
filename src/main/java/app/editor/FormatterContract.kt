/*
 * Contract for the editor's view model: contentState carries the current formatted text,
 * updateText feeds typed input in, and the getters supply the title and icons.
 */
package app.editor

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.compose.image.ComposeImage
import kotlinx.coroutines.flow.StateFlow

interface FormatterContract {

  val contentState: StateFlow<@Composable () -> AnnotatedString>
  fun updateText(text: String)
  fun getTitleRes(): Int
  fun getContent(): @Composable () -> AnnotatedString
  fun getLeftIcon(): ComposeImage?
  fun getRightIcon(): ComposeImage?
}
