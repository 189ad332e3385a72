package actionitem

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.ui.ImageContent
import listitem.ListItemState

/** One action row: its icons, then its title in the title's style, and a line under it when it is separated from the next. */
@Composable
fun ActionItemRenderer(modifier: Modifier = Modifier, state: ListItemState) {
    Column(modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            state.icons.forEach { ImageContent(Modifier.padding(end = 16.dp), Modifier.size(24.dp), it) }
            val style = state.titleStyle()
            Text(buildAnnotatedString { withStyle(style) { append(state.title) } })
        }
        if (state.separated) Divider()
    }
}
