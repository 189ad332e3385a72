package app.pass.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.LanriLiaModel
import app.model.RechargeModel
import app.ui.components.SecondaryActionButton
import statusui.toUiModel

/**
 * Has the same body as StatusMessageContent and fails the same way when the state is not a
 * LanriLiaModel.
 */
class StatusMessageBlock(
    private val state: RechargeModel,
) {
    @Composable
    operator fun invoke() {
        // The cast throws ClassCastException during composition for any other RechargeModel.
        val message = (state as LanriLiaModel).status.toUiModel()

        SecondaryActionButton(
            modifier = Modifier.padding(top = 8.dp, end = 8.dp),
            viewModel = message
        )
    }
}
