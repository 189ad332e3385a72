/*
 * Draws one tappable row for a connector group. The group's name sits at the start, followed by a
 * state indicator built from the real-time flag and the state. A chevron tinted through
 * ActionRowTextStyle closes the row. The whole row shows a ripple on tap and calls onClick.
 */
package app.connector.identifier

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.Header
import app.ui.HeaderViewModel
import app.ui.ImageContent
import app.compose.image.ComposeImageResourceColored
import app.ui.clickableRipple
import charger.model.GroupedConnectorModel
import com.norvirio.android.R

@Composable
fun ActionRow(
    model: GroupedConnectorModel,
    onClick: () -> Unit,
) {

    // Built anew on each recomposition from the model's two fields.
    val state = ConnectorStateVM(model.hasRealTime, model.state)

    // clickableRipple comes before the paddings, so the tap area and ripple also cover the padded
    // space.
    Row(modifier = Modifier
        .fillMaxWidth()
        .clickableRipple (onClick = onClick)
        .padding(vertical = 12.dp)
        .padding(start = 32.dp)
        .padding(end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically) {

        // Weight 1 gives this inner row all the width that the state and chevron leave, pushing
        // them to the end.
        Row(
            modifier = Modifier.weight(1f)
        ) {

            Header(modifier = Modifier, viewModel = HeaderViewModel(model.name))

            Spacer(modifier = Modifier.weight(1f))
        }

        state.content()

        // The icon box is fixed at 22 dp whatever the drawable's own size.
        ImageContent(
            modifier = Modifier.size(22.dp),
            Modifier.fillMaxSize(),
            image = ComposeImageResourceColored(
                R.drawable.design_ic_chevron_forward,
                ActionRowTextStyle),
        )
    }
}
