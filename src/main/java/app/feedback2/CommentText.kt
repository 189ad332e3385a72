/*
 * Draws one comment as a row: a chat icon, or a blank space of the same width, followed by a
 * rounded, tinted, tappable card. The card shows the comment through an expandable text view model
 * rendered by SaveContent. Tapping the card hands the whole comment string back to the caller's
 * onClick.
 */
package app.feedback2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImageResourceColored
import app.theme.LocalColorsFactory
import app.ui.ExpandableTextViewModel
import app.ui.ImageContent
import app.ui.SaveContent
import app.ui.clickableRipple
import app.ui2.Icons
import app.ui2.TextSizes
import app.ui2.Typography
import com.norvirio.android.R

@Composable
fun CommentText(
    showIcon: Boolean = true,
    comment: String,
    onClick: (text: String) -> Unit,
) {
    Row(
        modifier = Modifier.padding(top = 8.dp),
    ) {
        // When showIcon is false, the 26.dp spacer keeps the card at the same horizontal offset as
        // the 26.dp icon would, so stacked comments line up whether or not they show the icon.
        if (showIcon) {
            ImageContent(
                modifier = Modifier
                    .padding(top = 2.dp)
                    .size(26.dp),
                imageModifier = Modifier.fillMaxSize(),
                image = ComposeImageResourceColored(
                    drawable = R.drawable.design_ic_chat,
                    tint = { LocalColorsFactory.current.gray.x300 }
                ),
            )
        } else {
            Spacer(Modifier.size(26.dp))
        }

        val background = LocalColorsFactory.current.gray.x50
        // Clipping comes after the padding and before the click handler. The ripple is therefore
        // bounded by the same small-icon shape that the Surface draws, and the padded margin
        // around the card does not respond to taps.
        val commentItemModifier = Modifier
            .padding(start = 8.dp, end = 16.dp)
            .padding(bottom = 8.dp)
            .clip(Icons.iconSmall())
        Surface(
            modifier = commentItemModifier.clickableRipple {
                // The full comment string reaches onClick, not any collapsed form of it.
                onClick(comment)
            },
            shape = Icons.iconSmall(),
            color = background
        ) {
            val commentModel = ExpandableTextViewModel(
                expandedText = comment,
                textStyle = TextStyle(
                    fontSize = TextSizes.textSize15,
                    fontWeight = FontWeight.Normal,
                    fontFamily = Typography.interFamily,
                ).copy(
                    color = LocalColorsFactory.current.gray.x100
                )
            )
            SaveContent(
                modifier = Modifier.padding(8.dp),
                viewModel = commentModel
            )
        }
    }
}
