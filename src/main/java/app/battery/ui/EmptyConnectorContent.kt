/*
 * Draws the incompatible-connector message with a primary button beneath it, both centred
 * horizontally in a full-width column. The text comes from a string resource and takes the theme's
 * error status colour. The button's state is read from ConnectorActions.connectorActions, and its
 * click goes straight to EmptyConnectorListener.onEmptyConnectorButtonClick. The composable keeps
 * no state of its own, so what it shows depends only on those two arguments.
 */
package app.battery.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.feedback.card.PrimaryButton
import com.norvirio.android.R
import app.ui2.TextSizes
import app.ui2.Typography
import theme.LocalColorScheme

@Composable
fun EmptyConnectorContent(
    viewModel: ConnectorActions,
    listener: EmptyConnectorListener,
) {
    // The two padding calls stack to give 16dp on top and 16dp left and right, with no bottom
    // padding.
    Column(
        modifier = Modifier
            .padding(top = 16.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Reading LocalColorScheme.current ties the text colour to whichever scheme is provided
        // above this composable.
        Text(
            text = stringResource(R.string.cost_simulator_incompatible_connector),
            style = TextStyle(
                fontSize = TextSizes.textSize13,
                fontWeight = FontWeight.Normal,
                fontFamily = Typography.interFamily,
            ).copy(
                color = LocalColorScheme.current.palette.status.error,
            ),
        )
        PrimaryButton(
            state = viewModel.connectorActions,
            onClick = listener::onEmptyConnectorButtonClick,
        )
    }
}
