package app.ui.components2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui2.TextStyles

/** A picker sheet's title, centred over its content. */
@Composable
fun ComponentTitle(text: String, modifier: Modifier = Modifier) =
    Text(text = text, modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp), textAlign = TextAlign.Center, style = TextStyles.titleStyle().copy(color = AppTheme.colors.getGray().text))

/** A picker sheet's title, at the start of its content. */
@Composable
fun SectionTitle(text: String, modifier: Modifier = Modifier) =
    Text(text = text, modifier = modifier.padding(horizontal = 16.dp), style = TextStyles.titleStyle().copy(color = AppTheme.colors.getGray().text))
