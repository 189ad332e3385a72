/*
 * Holds a composable that shows an info-circle status line with the disabled-connectors helper
 * text, padded 8dp on top. ProvideConnectorsList places it before the connector cards when its
 * hasUnchecked check passes.
 */
package app.connector3

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.drawing.TextStyles
import app.planner.StatusIcon as IconType
import app.planner.StatusIconText
import com.norvirio.android.R

object ConnectorLambdas {
    val noSelectionLambda:@Composable() () -> Unit = {
        StatusIconText(
            modifier = Modifier.padding(top = 8.dp),
            text = TextStyles.toAnnotatedText(stringResource(R.string.cost_simulator_disabled_connectors_helper)),
            icon = IconType.InfoCircle,
        )
    }
}
