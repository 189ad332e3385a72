package app.alert

import androidx.compose.runtime.Composable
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
object InfoContainerColor : @Composable () -> Color {
    @Composable
    override fun invoke(): Color = ColorSchemeFactory.getColorScheme().info.container
}

/** The title colour of an alert card. */
object AlertTitleColor : @Composable () -> Color {
    @Composable
    override fun invoke(): Color = ColorSchemeFactory.getColorScheme().content.title
}

/** The subtitle colour of an info card. */
object InfoSubtitleColor : @Composable () -> Color {
    @Composable
    override fun invoke(): Color = ColorSchemeFactory.getColorScheme().content.secondary
}
