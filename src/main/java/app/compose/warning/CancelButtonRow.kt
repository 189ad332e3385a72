/*
 * Lays out a full-width row with a cancel label on the left and caller-supplied content on the
 * right. Both get weight 1f, so they split the width equally with 8dp between them.
 */
package app.compose.warning

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.feedback.card.SubtitleLabel
import app.ui.components3.ButtonState
import com.norvirio.android.R

@Composable
fun cancelButtonRow(
    onClick: () -> Unit = {},
    content: @Composable (Modifier) -> Unit = {}
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        SubtitleLabel(
            modifier = Modifier.weight(1f),
            viewModel = ButtonState(stringResource(id = R.string.generic_actions_cancel)),
            onClick = onClick
        )
        // The caller receives the weighted Modifier and must apply it, or its content loses its
        // half-width share.
        content(Modifier.weight(1f))
    }
}
