/*
 * Renders a title line, with an optional info icon, above a star rating and an optional caption,
 * all driven by a TitleRatingBarViewModel. renderContent reads the view model's clickable flag,
 * title, helper callback and caption, and hands them to renderButton and
 * StarRating.renderStarRating. The title row's dimming comes from the shared AlphaModifier, which
 * conditionalModifier receives along with the enabled flag.
 */
package app.rating2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui2.TextSizes as AppFontSizes
import app.ui2.AppFonts
import app.ui2.Typography
import app.ui.components3.caption
import app.ui.components3.TitleRatingBarViewModel
import app.ui.conditionalModifier

object ActionRow {

    /**
     * Held as a composable lambda so conditionalModifier can apply it to lower the row to 60%
     * opacity.
     */
    private val AlphaModifier: @Composable (Modifier) -> Modifier = { it.alpha(0.6f) }

    @Composable
    fun renderButton(
        enabled: Boolean,
        showButton: Boolean,
        text: String,
        onClick: (() -> Unit)?
    ) {
        // The condition given to conditionalModifier is the `enabled` parameter itself, so the
        // dimming follows that flag as passed in.
        Row(
            modifier = Modifier.conditionalModifier(condition = enabled, modifier = AlphaModifier),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the title take all width left over after the fixed 20dp icon.
            Text(
                text = text,
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .weight(1f),
                style = Typography.localTypography.current.body1.merge(
                    TextStyle(
                        fontSize = AppFontSizes.body,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFonts.primary
                    )
                )
            )
            // The icon needs both the flag and a non-null callback, so a null onClick hides it
            // even when showButton is true.
            if (showButton && onClick != null) {
                // remember(onClick) reuses the same wrapper lambda across recompositions until
                // onClick changes. Because padding follows size, the 4dp start gap sits inside the
                // 20dp box.
                IconButton(
                    onClick = remember(onClick) { { onClick() } },
                    modifier = Modifier
                        .align(Alignment.Top)
                        .size(20.dp)
                        .padding(start = 4.dp)
                ) {
                    Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
                }
            }
        }
    }

    @Composable
    fun renderContent(modifier: Modifier = Modifier, viewModel: TitleRatingBarViewModel) {
        // For example, clickable=false with reduceAlphaWhenNotClickable=true gives enabled=true
        // and no icon. With clickable=true, enabled is false and the icon appears if onHelperClick
        // is set.
        val showButton = viewModel.clickable
        Column {
            renderButton(
                enabled = !showButton && viewModel.reduceAlphaWhenNotClickable,
                showButton = showButton,
                text = viewModel.title,
                onClick = viewModel.onHelperClick
            )
            Row {
                // The caller's modifier goes only to the star rating, not to the surrounding
                // Column or Row.
                StarRating.renderStarRating(modifier, viewModel)
                // A null caption function and a null result both skip the caption, and the
                // function runs on every recomposition.
                val caption = viewModel.caption?.invoke()
                if (caption != null) {
                    Text(
                        text = caption,
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(start = 4.dp, end = 2.dp)
                            .align(Alignment.CenterVertically),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
