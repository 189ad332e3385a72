package app.editor

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.dialogs.DialogComposeView
import app.drawing.mapState
import app.numberfield.SyncSource
import app.compose.image.ComposeImage
import kotlinx.coroutines.flow.StateFlow

/**
 * Adapts a SyncSource to FormatterContract; every getter delegates straight to the formatter.
 */
class FormatterViewModel(private val formatter: SyncSource) : DialogComposeView(), FormatterContract {

  /**
   * Each new text from textFlow is mapped through format in this view's coroutineScope, so
   * contentState follows setText calls while that scope lives.
   */
  override val contentState: StateFlow<@Composable () -> AnnotatedString> =
    formatter.textFlow.mapState(scope = coroutineScope, transformer = formatter::format)

  override fun updateText(text: String) {
    formatter.setText(text)
  }

  override fun getTitleRes(): Int {
    return formatter.getTitleRes()
  }

  override fun getContent(): @Composable () -> AnnotatedString {
    return formatter.contentComposable()
  }

  override fun getLeftIcon(): ComposeImage? {
    return formatter.leftIcon()
  }

  override fun getRightIcon(): ComposeImage? {
    return formatter.rightIcon()
  }

}
