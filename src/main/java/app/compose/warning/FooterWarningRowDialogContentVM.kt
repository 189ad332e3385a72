/*
 * Holds a dialog footer's title resource, both button callbacks and a loading flag, and renders
 * them as the cancel row with a BadgeLabel on the right. onStartButton drives the cancel label.
 * onEndButton and isLoading drive the right-hand action, whose text defaults to the
 * subscription-cancel string.
 */
package app.compose.warning

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.feedback.card.BadgeLabel
import app.ui.components3.ButtonState
import com.norvirio.android.R

internal data class FooterWarningRowDialogContentVM(
    @StringRes
    val title: Int = R.string.subscription_cancel_dialog_cancel,
    val onStartButton: () -> Unit,
    val onEndButton: () -> Unit,
    val isLoading: Boolean,
) : ComposableContent {
    @Composable
    override fun render() {
        cancelButtonRow(onClick = onStartButton) { modifier ->
            BadgeLabel(
                modifier = modifier,
                viewModel = ButtonState(
                    text = stringResource(id = title),
                    isLoading = isLoading
                ),
                onClick = onEndButton
            )
        }
    }
}
