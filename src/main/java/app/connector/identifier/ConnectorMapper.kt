/*
 * Builds a ConnectorUiViewModel from a ChargerModel. The connector type comes from pricing, or
 * ConnectorType.Unknown when pricing is null, and it supplies both the SVG illustration name and
 * the localized label. The formatted max power is appended on a second line.
 */
package app.connector.identifier

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import app.model.ConnectorType
import app.compose.image.ComposeImageResourceColored
import app.model.ChargerModel
import app.result.toLocalizedString
import app.drawing.styledText as toAnnotatedText
import app.theme.AppTheme
import app.ui2.TextSizes

/**
 * Enabled rows use primary and neutral text colors, disabled rows use secondary. A row is
 * clickable only when it is both interactive and enabled.
 */
fun ChargerModel.toConnectorUiViewModel(
    isEnabled: Boolean,
    isInteractive: Boolean,
    rightIcon: ComposeImageResourceColored?
) = ConnectorUiViewModel(
    isEnabled = isEnabled,
    id = id,
    icon = app.compose.image.UrlIllustration((pricing ?: ConnectorType.Unknown).getName(app.result.ImageFormat.SVG), null),
    text = {
        (pricing ?: ConnectorType.Unknown).code.toLocalizedString().toAnnotatedText(
            SpanStyle(color = if(isEnabled) AppTheme.colors.text.primary else AppTheme.colors.text.secondary, fontSize = TextSizes.textSize11, fontWeight = FontWeight.Medium)
        ).plus("\n${this.formattedMaxPower}".toAnnotatedText(SpanStyle(color = if(isEnabled) AppTheme.colors.text.status.neutral else AppTheme.colors.text.secondary, fontSize = TextSizes.textSize15, fontWeight = FontWeight.Medium)))
    },
    rightIcon = rightIcon,
    isClickable = isInteractive && isEnabled
)
