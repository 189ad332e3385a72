/*
 * Implements the contract by forwarding to a SyncSource: text goes in through setText, and
 * contentState maps the source's textState with bindText, so each text change yields a new
 * composable producing the formatted string.
 */
package app.editor

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.dialogs.DialogComposeView
import app.drawing.mapState
import app.numberfield.SyncSource
import app.compose.image.ComposeImage
import kotlinx.coroutines.flow.StateFlow

class FormatterViewModel(val formatter: SyncSource) : DialogComposeView(), FormatterContract {

  override val contentState: StateFlow<@Composable () -> AnnotatedString> =
    formatter.textState.mapState(scope = coroutineScope, transform = formatter::bindText)

  override fun updateText(text: String) {
    formatter.setText(text)
  }

  /**
   * The title resource comes from the source's styleAttr.
   */
  override fun getTitleRes(): Int {
    return formatter.styleAttr
  }

  override fun getContent(): @Composable () -> AnnotatedString {
    return formatter.content()
  }

  override fun getLeftIcon(): ComposeImage? {
    return formatter.leadingIcon
  }

  override fun getRightIcon(): ComposeImage? {
    return formatter.trailingIcon
  }

}
