/*
 * Shows one key/value detail row. showDetail resolves the view model's texts and passes them to
 * keyValueRow, which puts the key and an optional helper in a left column, the value right-aligned
 * beside them, and an optional indented divider below.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.drawing.bodyStyle
import app.drawing.labelStyle
import app.drawing.titleStyle
import app.drawing.styledText
import app.theme.LocalAppTheme

@Composable
fun showDetail(viewModel: KeyValueViewModel) {
    val key = viewModel.key.resolve()
    val value = viewModel.value.resolve()
    val helper = viewModel.helper?.resolve()
    // Only an exact FontWeight.Bold on the value turns bold on; any other weight, such as
    // SemiBold, renders as Normal.
    keyValueRow(key, helper, value, viewModel.value.font == FontWeight.Bold, viewModel.divider)
}

@Composable
fun keyValueRow(
    key: String,
    helper: String? = null,
    value: String,
    bold: Boolean = false,
    divider: Boolean = false
) {
    Column {
        Row {
            // weight(1f) gives the key column only the width left after the unweighted value text
            // is measured.
            Column(
                Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 2.dp, bottom = 16.dp)
                    .weight(1f)
            ) {
                Text(key, style = labelStyle().copy(color = LocalAppTheme.current.colors.content.text.primary.color))
                // With a null helper, no second line is drawn and the column holds only the key.
                if (helper != null) Text(helper, style = bodyStyle().copy(color = LocalAppTheme.current.colors.content.text.secondary.color))

            }
            Text(
                value.styledText(SpanStyle(fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal)),
                modifier = Modifier.padding(16.dp),
                textAlign = TextAlign.End,
                style = titleStyle().copy(color = LocalAppTheme.current.colors.content.text.emphasis.color)
            )
        }
        if (divider) Divider(startIndent = 16.dp)
    }
}
