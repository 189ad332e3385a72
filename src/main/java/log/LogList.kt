/*
 * Shows a list of styled log entries in the theme's gray, with a warning dialog drawn below them
 * inside a surface. The caller's start and end callbacks are passed to the dialog's two buttons.
 */
package log

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import app.header3.SurfaceContent
import app.compose.warning.WarningDialogContent
import com.norvirio.android.R
import theme.LocalAppTheme

@Composable
fun showLogs(
  logs: List<AnnotatedString>,
  onStart: () -> Unit = {},
  onEnd: () -> Unit = {}
) {
  // The dialog object is built each time this composable runs, and it is only drawn after the
  // list, at the bottom of the column.
  val dialog = WarningDialogContent(
    titleRes = R.string.generic_copy,
    onStartButton = onStart,
    onEndButton = onEnd
  )

  return SurfaceContent {
    Column {
      // The list takes at most 70% of the available height so that the dialog below it stays
      // visible; an empty log list shows no rows.
      LazyColumn(
        modifier = Modifier
          .fillMaxWidth(1f)
          .fillMaxHeight(0.7f)
      ) {
        items(logs) { log ->
          Text(
            text = log,
            color = LocalAppTheme.current.colors.gray
          )
        }
      }
      dialog.render()
    }
  }
}
