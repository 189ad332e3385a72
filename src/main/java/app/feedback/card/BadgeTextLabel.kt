/*
 * Wraps content in a full-width box with a light blue fill, 8 dp rounded corners and 12 dp inner
 * padding.
 */
package app.feedback.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme.appColors

/** A paragraph set in a light badge, its texts in [textStyle]: the cancel dialog's lines. */
@Composable
fun BadgeLabel(textStyle: TextStyle, modifier: Modifier = Modifier, content: @Composable () -> Unit) =
    Box(modifier.fillMaxWidth().background(appColors.blue.shade50, RoundedCornerShape(8.dp)).padding(12.dp)) {
        // Text inside picks up textStyle unless it sets its own style.
        ProvideTextStyle(textStyle, content)
    }
