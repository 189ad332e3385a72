/*
 * Draws one selectable line: a spinner, the line's text and an optional delete button, with an
 * optional divider below. Tapping the row does not change the selection itself. It sends the
 * inverted state to onClick, so the caller must update the view model before the change shows. The
 * delete button passes the line's id to onDelete.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImageResourceColored
import app.theme.LocalThemeColors
import app.ui2.Fonts
import app.ui2.TextSizes
import com.norvirio.android.R

@Composable
fun LabelledValueField(viewModel: SelectableLineViewModel, onClick: (Boolean) -> Unit, onDelete: ((String) -> Unit)? = null, enabled : Boolean = true) {
    val selected = viewModel.isSelected
    // Unselected lines are dimmed while the field is enabled
    val opacity = if (enabled && !selected) 0.3F else 1F
    Column {
        Row(
            modifier = Modifier.clickableRipple {
                onClick(!selected)
            }.padding(start = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AnimatedSpinner(Modifier.alpha(opacity), isAnimating = selected)
            Text(
                text = viewModel.text,
                modifier = Modifier.padding(start = 12.dp, top = 16.dp, bottom = 16.dp).fillMaxWidth().weight(1F).alpha(opacity),
                style = TextStyle(fontSize = TextSizes.body, fontWeight = FontWeight.Light, fontFamily = Fonts.regular)
                    .copy(color = LocalThemeColors.current.content.primary)
            )
            if (viewModel.canDelete) {
                Box(
                    modifier = Modifier.padding(horizontal = 16.dp).clip(CircleShape).clickableRipple {
                        // If no onDelete is supplied, the button still shows, but a tap on it does
                        // nothing.
                        onDelete?.invoke(viewModel.id)
                    },
                    contentAlignment = Alignment.Center
                ) {
                    ImageContent(
                        image = ComposeImageResourceColored(R.drawable.design_ic_delete, ThemeIconSlot),
                        modifier = Modifier.size(24.dp)
                    )
                }
            }
        }
        if (viewModel.divider) {
            // The 16dp start indent matches the row's start padding.
            Divider(
                color = LocalThemeColors.current.border.ruler,
                startIndent = 16.dp
            )
        }
    }
}
