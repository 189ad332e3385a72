/*
 * Builds a three-line connector badge as one AnnotatedString. The first line is the localized
 * connector label in bold dark gray. The second is the power from round2Decimals followed by "kW",
 * in medium gray. The third is a bullet and the uppercased localized status label, set in caption
 * size and shifted slightly upward. Each later piece begins with "\n", so the badge keeps this
 * order of lines.
 */
package app.pool.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import app.drawing.styledText
import app.model.AvailabilityStatus
import app.model.ConnectorType
import app.result.toLocalizedString
import app.theme.lazyColorScheme
import app.ui2.TextSizes

@Composable
fun ContributionBadge(contribution: ConnectorType, powerKw: Float, status: AvailabilityStatus): AnnotatedString {
    val statusTextResource = status.label

    // Inside this block, getGray and getStatus are called on lazyColorScheme.current.
    return with(lazyColorScheme.current) {
        contribution.label.toLocalizedString().styledText(
            SpanStyle(
                color = getGray().dark,
                fontSize = TextSizes.body,
                fontWeight = FontWeight.Bold
            )
        ) + "\n${powerKw.round2Decimals()} kW".styledText(
            SpanStyle(
                color = getGray().medium,
                fontSize = TextSizes.body,
                fontWeight = FontWeight.Normal
            )
        ) + "\n● ${statusTextResource.toLocalizedString().uppercase()}".styledText(
            SpanStyle(
                color = when (status) {
                    // Only HS and Unknown get their own colors. Every other status, Available
                    // included, falls through to the available color.
                    AvailabilityStatus.HS -> getStatus().connector.outOfOrder
                    AvailabilityStatus.Unknown -> getStatus().connector.unknown
                    else -> getStatus().connector.available
                },
                fontSize = TextSizes.caption,
                baselineShift = BaselineShift(0.1F)
            )
        )
    }
}
