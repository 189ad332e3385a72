/*
 * Draws a header inside a motion layout scene loaded from R.raw.header_motion. The scene's
 * progress comes from the rating state, else from the section model's width, else 1. Children
 * carry layout ids such as image, spacer and topAppBar that the scene can refer to. A single hide
 * flag goes to both TopAppBar and MotionLayoutContent, and the height callback and remeasure flag
 * are passed through unchanged.
 */
package app.header2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.ui.ImageContent
import app.ui.RatingState
import app.ui.rememberScope
import app.ui.components3.SectionModel
import app.ui2.AppIcons
import com.norvirio.android.R

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
public fun Header(
    viewModel: SectionModel,
    ratingState: RatingState? = null,
    scrollState: ScrollState? = null,
    onHeightChange: ((Float) -> Unit)? = null,
    shouldRemeasureHeader: MutableState<Boolean>,
    content: @Composable (() -> Unit),
) {
    // The rating progress wins when it is present; with neither a rating state nor a width,
    // progress is 1.0F.
    val progress = ratingState?.progress?.fraction ?: viewModel.width ?: 1.0F

    val input = rememberScope(viewModel.items)

    // The app bar is only hidden when neither state is provided.
    val hideAppBar = ratingState == null && scrollState == null

    MotionLayoutContent(
        R.raw.header_motion,
        progress,
        {
            TopAppBar(hideAppBar)

            val image = viewModel.leadingIcon
            // Without a leading icon, neither the image nor its 16 dp leading spacer is added.
            if (image != null) {
                Spacer(Modifier.width(16.dp))
                ImageContent(
                    Modifier.layoutId("image"),
                    Modifier
                        .size(48.dp)
                        .clip(AppIcons.iconMedium())
                        .border(BorderStroke(1.dp, LocalAppColors.current.border.main), AppIcons.iconMedium()),
                    image
                )
            }
            // A missing title or subtitle is shown as an empty AnnotatedString, so the text slots
            // are always emitted.
            HeaderContent(
                viewModel.text ?: AnnotatedString(""),
                viewModel.content?.invoke() ?: AnnotatedString("")
            )
            renderHeaderButtons(input.value)
            Spacer(
                Modifier
                    .layoutId("spacer")
                    .fillMaxWidth()
                    .height(8.dp)
            )
            // Caller content is emitted last, after the 8 dp spacer.
            content.invoke()
        },
        onHeightChange,
        shouldRemeasureHeader,
        hideAppBar
    )
}
