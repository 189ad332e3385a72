/*
 * Renders the charges card: an optional banner, a chip that opens the charges history, and a
 * refund status row that expands into view only while the view model holds a refund state. Both
 * flows are collected with lifecycle awareness, so each new emission recomposes the column. Taps
 * are forwarded to the ChargesActions listener.
 */
package app.charges

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.image.ComposeImageResourceColored
import app.compose.surface.contentSurface
import app.semantics.testTag
import app.ui.components3.ChipItemModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.screens.ContentRouter
import pass.RefundStatus
import com.norvirio.android.R

@Composable
fun ChargesScreen(
    modifier: Modifier = Modifier,
    viewModel: ChargesViewModel,
    listener: ChargesActions
) {
    // A null refund state hides the refund row, and a non-null one shows it.
    val refundState = viewModel.refundState.collectAsStateWithLifecycle()
    val chargesBanner = viewModel.chargesBanner.collectAsStateWithLifecycle()
    contentSurface(
        modifier = modifier,
    ) {
        Column {
            // A null banner is skipped, and nothing takes its place.
            chargesBanner.value?.let { banner ->
                ContentRouter.route(item = banner)
            }
            ContentRouter.route(
                modifier = Modifier.testTag("passP-chargesBTN"),
                item = ChipItemModel(
                    text = stringResource(R.string.user_charges_history),
                    leadingIcons = listOf(
                        ComposeImageResourceColored(
                            drawable = R.drawable.design_ic_charges_history_out,
                            tint = ThemeAccentColor.tint
                        )
                    ),
                    trailingIcons = emptyList()
                )
            ) {
                listener.openCharges()
            }
            // The content reads the same state again, so the inner null check is needed. During
            // the default exit animation the state is already null, so the row renders nothing
            // instead of getting a null value.
            AnimatedVisibility(
                visible = refundState.value != null,
                enter = expandVertically(expandFrom = Alignment.CenterVertically)
            ) {
                val value = refundState.value
                if (value != null) RefundStatus(value) { listener.openRefund() }
            }
        }
    }
}
