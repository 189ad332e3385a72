package app.alert

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.feedback.card.CustomButton
import app.ui.ImageContent
import app.ui.components3.ButtonState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import app.compose.image.ComposeImage
import app.theme.ColorSchemeFactory

/** An alert card: an illustration, a title, a subtitle and one button, on [backgroundColor]. */
class WarningCard(
    override val backgroundColor: @Composable () -> Color,
    val icon: ComposeImage,
    val title: String,
    val titleColor: @Composable () -> Color,
    val subtitle: AnnotatedString,
    val subtitleColor: @Composable () -> Color,
    val buttonText: String,
) : ContentProvider

/** The container colour of an info card. */
val InfoContainerColor: @Composable () -> Color = { ColorSchemeFactory.getColorScheme().info.container }

/** The title colour of an alert card. */
val AlertTitleColor: @Composable () -> Color = { ColorSchemeFactory.getColorScheme().content.title }

/** The subtitle colour of an info card. */
val InfoSubtitleColor: @Composable () -> Color = { ColorSchemeFactory.getColorScheme().content.secondary }

/** Lays out an alert card: the illustration, the title, the subtitle and its button, which calls [onClick]. */
@Composable
fun AlertCard(viewModel: WarningCard, onClick: (() -> Unit)?) {
    Column(Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        ImageContent(Modifier.size(96.dp), Modifier.size(96.dp), viewModel.icon)
        Text(viewModel.title, Modifier.padding(top = 8.dp), color = viewModel.titleColor(), fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center)
        Text(viewModel.subtitle, Modifier.padding(vertical = 8.dp), color = viewModel.subtitleColor(), textAlign = TextAlign.Center)
        CustomButton(viewModel = ButtonState(text = viewModel.buttonText), onClick = onClick ?: {})
    }
}
