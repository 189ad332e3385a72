/*
 * Draws a divider, one row per network item and a full-width add button, sending every interaction
 * to a NetworkListActions. The item list is read through a Compose State, so a change to it
 * recomposes the column.
 */
package app.valroria

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.LabelledValueField
import app.ui.SelectableLineViewModel
import app.ui.components3.ButtonState
import app.feedback.card.PrimaryButton
import app.theme.ColorSchemeFactory
import com.norvirio.android.R

/**
 * Holds no state of its own; items is read on each composition and actions receives every
 * callback.
 */
class NetworkListContent(
    private val items: State<List<SelectableLineViewModel>>,
    private val actions: NetworkListActions,
) {
    /**
     * Defined as an extension on AnimatedVisibilityScope, so it can only be called inside an
     * animated visibility block.
     */
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        Column {
            Divider(
                color = ColorSchemeFactory.lazyColorScheme.current.ruler.utils,
                startIndent = 16.dp
            )
            // The row's position in items is passed along with the network index the row reports,
            // so actions can tell which list entry was clicked.
            items.value.forEachIndexed { index, item ->
                LabelledValueField(
                    viewModel = item,
                    onClick = { networkIndex ->
                        actions.networkSelected(index, networkIndex)
                    },
                    onDelete = {
                        actions.requestNetworkList()
                    }
                )
            }
            // The add button only calls actions.refresh().
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                state = ButtonState(text = stringResource(R.string.generic_add_network)),
                onClick = {
                    actions.refresh()
                }
            )
        }
    }
}
