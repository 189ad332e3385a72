/*
 * Shows text from an ExpandableTextViewModel collapsed to minimizedMaxLines with an ellipsis, plus
 * a bold, link-coloured "see more" label that switches to the full text. The collapsed Text
 * reports through onTextLayout whether it overflowed, which sets showMore. Tapping the label sets
 * expanded, and the outer column animates the size change over 100 ms.
 */
package app.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import app.theme.LocalColorScheme
import app.ui2.TextSizes
import app.ui2.Typography
import androidx.compose.ui.text.font.FontWeight
import com.norvirio.android.R

@Composable
fun SaveContent(modifier: Modifier = Modifier, viewModel: ExpandableTextViewModel) {
    // Nothing here sets this back to false, so the text stays expanded for as long as this state
    // is remembered.
    var expanded by remember { mutableStateOf(false) }
    var showMore by remember { mutableStateOf(false) }
    Column(modifier.animateContentSize(animationSpec = tween(durationMillis = 100))) {
        if (expanded) {
            Text(
                text = viewModel.text, style = viewModel.textStyle
            )
        } else Column {
            // hasVisualOverflow is true only when the text needs more than minimizedMaxLines
            // lines, so short text never gets the label. The remembered lambda keeps the same
            // callback across recompositions.
            Text(
                text = viewModel.text,
                maxLines = viewModel.minimizedMaxLines,
                overflow = TextOverflow.Ellipsis,
                onTextLayout = remember { { layoutResult: TextLayoutResult -> showMore = layoutResult.hasVisualOverflow } },
                style = viewModel.textStyle
            )
            if (showMore) {
                Text(
                    text = stringResource(R.string.generic_see_more),
                    modifier = Modifier.clickableNoRipple(onClick = remember { { expanded = true } }),
                    style = TextStyle(
                        fontWeight = FontWeight.Bold,
                        fontSize = TextSizes.textSize13,
                        fontFamily = Typography.interFamily,
                    )
                        .copy(color = LocalColorScheme.current.link.primary),
                )
            }
        }
    }
}
