/*
 * Lays out the editor as a bottom sheet overlay holding a top app bar, a text input and two
 * formatted texts side by side. User actions reach the EditorListener through small Function0 and
 * Function2 classes, while typed text goes to the view model, which feeds contentState and so the
 * right-aligned text. The OK button in the header asks the listener to show a sheet, passing a
 * save callback, and dismissing the overlay calls the listener's onBack.
 */
package app.editor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.layout.contentPadding
import app.layout.insetsPadding
import app.theme.LocalAppTheme
import app.ui.BottomSheetOverlay
import app.ui.SheetValue
import app.ui.TextInputField
import app.ui.rememberRatingState
import app.ui.rememberScope
import app.ui.compose.FloatingActionButtonWithState
import app.ui.components2.UITopAppBar
import app.ui.components3.ButtonState
import app.ui2.Fonts
import app.ui2.TextSizes
import androidx.compose.ui.res.stringResource
import android.view.ViewGroup
import com.norvirio.android.R

@Composable
fun EditorScreen(
  viewModel: FormatterContract,
  listener: EditorListener,
  title: String,
) {
  // Derived from contentState; content.value() below builds the right-aligned text, so text typed
  // into the field can change it.
  val content = viewModel.contentState.rememberScope()
  val coroutineScope = rememberCoroutineScope()
  // Starts Expanded, so the sheet is open on first display.
  val sheetState = rememberRatingState(initialValue = SheetValue.Expanded)
  // The header's OK button hands this scope and sheetState to the listener, so the listener can
  // drive this same sheet.
  BottomSheetOverlay(
    state = sheetState,
    header = {
      FloatingActionButtonWithState(
        modifier = Modifier.insetsPadding().contentPadding(),
        buttonState =
          ButtonState(
            text = stringResource(R.string.generic_actions_ok),
          ),
        onClick = EditorDialogAction(listener, coroutineScope, sheetState),
      )
    },
    floatingActionButtonPosition = FabPosition.Center,
    onDismissed = listener::onBack,
  ) {
    Column(modifier = Modifier.insetsPadding().contentPadding().padding(bottom = 96.dp)) {
      // The right slot wraps TopAppBarContent in a Row; both icon slots stay empty when the view
      // model returns no icon.
      UITopAppBar(
        modifier = Modifier.padding(top = 10.dp),
        title = title,
        titleAlignment = 0,
        rightActionContent = { Row(content = TopAppBarContent(viewModel, listener)) },
        leftActionContent = AppBarIconsContent(viewModel, listener = listener),
      )
      Row(
        modifier = Modifier.padding(20.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        TextInputField(
          height = ViewGroup.LayoutParams.WRAP_CONTENT,
          onTextChange = TextChangeHandler(viewModel),
          onSave = SaveReference(listener = listener),
        )
        // Both texts take weight 1f, so they split the row's leftover width equally, meeting in
        // the middle with 2 dp gaps.
        Text(
          text = content.value(),
          modifier = Modifier.weight(1f, true).padding(end = 2.dp),
          textAlign = TextAlign.Right,
          style = LocalAppTheme.current.typography.body.merge(
            TextStyle(
              fontSize = TextSizes.primary,
              fontWeight = FontWeight.Light,
              fontFamily = Fonts.interFamily
            )
          )
        )
        Text(
          text = viewModel.getContent()(),
          modifier = Modifier.weight(1f, true).padding(start = 2.dp),
          textAlign = TextAlign.Left,
          style = LocalAppTheme.current.typography.body.merge(
            TextStyle(
              fontSize = TextSizes.secondary,
              fontWeight = FontWeight.Light,
              fontFamily = Fonts.interFamily
            )
          )
        )
      }
    }
  }
}
