package app.connector.identifier

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import app.format.subtitle
import app.illustration.illustrationFor
import app.compose.image.ComposeImageResourceColored
import app.model.ChargerModel
import app.result.toLocalizedString
import app.drawing.toAnnotatedText
import app.theme.AppTheme
import app.ui2.TextSizes

/**
 * Builds the two-line row text: the pricing label in small type on the first line, then the
 * subtitle in larger type below it. Both lines switch to the disabled color when isEnabled is
 * false.
 */
fun ChargerModel.toConnectorUiViewModel(
    isEnabled: Boolean,
    isInteractive: Boolean,
    rightIcon: ComposeImageResourceColored?
) = ConnectorUiViewModel(
    isEnabled = isEnabled,
    id = id,
    icon = illustrationFor(pricing),
    text = {
        pricing.label.toLocalizedString().toAnnotatedText(
            SpanStyle(color = if(isEnabled) AppTheme.colors.text.accent.neutral else AppTheme.colors.text.disabled, fontSize = TextSizes.textSize11, fontWeight = FontWeight.Medium)
        ).plus("\n${this.subtitle()}".toAnnotatedText(SpanStyle(color = if(isEnabled) AppTheme.colors.text.status.neutral else AppTheme.colors.text.disabled, fontSize = TextSizes.textSize15, fontWeight = FontWeight.Medium)))
    },
    rightIcon = rightIcon,
    isClickable = isInteractive && isEnabled
)
