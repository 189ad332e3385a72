/*
 * Renders a column with a themed divider, one LabelledValueField per entry in the networks state,
 * and a full-width add-network button. Every callback is built around the navigator. Selection
 * callbacks also get the row index, so a row's position in the list identifies the chosen network.
 */
package app.valroria

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.material.Divider as HorizontalDivider
import app.feedback.card.PrimaryButton
import app.ui.components3.ButtonState
import app.ui.SelectableLineViewModel
import app.ui.LabelledValueField
import androidx.compose.ui.res.stringResource as getComposeString
import app.theme.LocalAppTheme
import com.norvirio.android.R

class AddNetworkContent (val networks : State<List<SelectableLineViewModel>>, val navigator: TypeUtils) {
    @Composable
    fun AnimatedVisibilityScope.Content(){
        Column{
            HorizontalDivider(
                color = LocalAppTheme.current.ruler.utils
            )
            // Reading networks.value inside the composable subscribes to the state, so the rows
            // recompose when the list changes.
            networks.value.forEachIndexed { i, network ->
                LabelledValueField(viewModel = network, NetworkSelectedCallback(navigator,i), NetworkSearchCallback(navigator))
            }

            PrimaryButton(modifier = Modifier.fillMaxWidth(),
                state = ButtonState(text = getComposeString(R.string.generic_add_network)),
                onClick = RefreshCallback(navigator)
            )
        }
    }
}
