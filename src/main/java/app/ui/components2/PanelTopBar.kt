package app.ui.components2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** How a panel's top bar shows its title: NONE in a plain row, DEFAULT larger. */
enum class TopBarStyle { NONE, DEFAULT }

/** The top bar of [PanelScreen]: the leading icon (when dismissable), the title and the actions. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PanelTopBar(
    style: TopBarStyle,
    leadingIcon: (@Composable () -> Unit)?,
    title: String,
    scrollBehavior: TopAppBarScrollBehavior,
    titleArrangement: Arrangement.Horizontal,
    actionsArrangement: Arrangement.Horizontal,
    containerColor: Color,
    dismissable: Boolean,
    actions: @Composable () -> Unit,
    expanded: MutableState<Boolean>,
) {
    Row(
        Modifier.fillMaxWidth().background(containerColor).statusBarsPadding().height(56.dp).padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (dismissable) leadingIcon?.invoke()
        Row(Modifier.weight(1f).padding(horizontal = 8.dp), horizontalArrangement = titleArrangement) {
            Text(title, fontSize = if (style == TopBarStyle.DEFAULT) 22.sp else 18.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
        }
        Row(horizontalArrangement = actionsArrangement) { actions() }
    }
}
