/*
 * Turns a list of grouped connectors into a pill-shaped badge that shows how many are free and is
 * coloured by their state. All counts and the label are computed once, when the object is built.
 * Content paints the background with the second colour from colors() and the text with the first.
 */
package app.connector.identifier

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.drawing.TextStyles
import app.model.AvailabilityStatus
import app.theme.LocalColorScheme
import app.ui2.TextSizes
import app.ui2.Typography
import charger.model.GroupedConnectorModel

internal data class ConnectorGroupStateVM(val connectors: List<GroupedConnectorModel>) {

    val connectorCount = connectors.size
    val hasActiveConnector = connectors.any { it.hasRealTime }
    /**
     * Only connectors that have real-time data and are Available count. For example, with 3
     * connectors, 2 Available with real time and 1 Available without it, the count is 2.
     */
    val availableCount = connectors.count {
        it.state == AvailabilityStatus.Available && it.hasRealTime
    }
    /**
     * On an empty list, all returns true. colors() still falls back to neutral, because its
     * hasActiveConnector check runs first.
     */
    val allOutOfService = connectors.all{it.state == AvailabilityStatus.HS}
    val hasAvailable = (availableCount>0)
    /**
     * With real-time data, the text is "available / total" with the available number made bold,
     * for example "2 / 3". Without real-time data, only the total is shown, as "x 3".
     */
    val label = if (hasActiveConnector) TextStyles.applyStyleToMatch(
        "$availableCount / $connectorCount", "$availableCount",SpanStyle(fontWeight = FontWeight.Bold),
    )
    else TextStyles.toAnnotatedText ("x $connectorCount")

    /** Text and background colours of the badge, picked from the connectors' state. */
    @Composable
    fun colors(): Pair<Color, Color> {
        // The branch order matters. Without real-time data the badge is always neutral. Any
        // available connector wins over out-of-service. Only when every connector is HS does the
        // out-of-service colour apply, and any other mix is neutral.
        return if (!hasActiveConnector) Pair(
            LocalColorScheme.current.text.status.neutral,
            LocalColorScheme.current.badge.status.neutral
        ) else if (hasAvailable) Pair(
            LocalColorScheme.current.text.status.available,
            LocalColorScheme.current.badge.status.available
        ) else if (allOutOfService) Pair(
            LocalColorScheme.current.text.status.outOfService,
            LocalColorScheme.current.badge.status.outOfService
        ) else Pair(
            LocalColorScheme.current.text.status.neutral,
            LocalColorScheme.current.badge.status.neutral
        )
    }

    @Composable
    fun Content() {
      // RoundedCornerShape(50) means 50 percent of the height, so both ends are fully round.
      Surface(
            shape = RoundedCornerShape(50),
            color =  colors().second
        ){
            val textStyle : TextStyle = TextStyle(
                fontSize = TextSizes.textSize15,
                fontWeight = FontWeight.Medium,
                fontFamily = Typography.interFamily
            )
            // The two paddings add up: 8dp vertical and 16dp horizontal around the label.
            Text(
                text = label,
                modifier = Modifier.padding(8.dp).padding(horizontal = 8.dp),
                style = textStyle.copy(color = colors().first),
            )
        }
    }
}
