/*
 * Lays out a process step as an optional picture pinned to the bottom, with a text block drawn
 * over it. The text block takes the right three quarters of the width. It holds an optional title,
 * then an optional icon beside an optional subtitle, and ends with a spacer. Title and subtitle
 * are functions on the viewModel that are called during composition; a null function or a null
 * result hides that text.
 */
package app.telrefen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.designsystem.LocalAppTypography
import app.theme.AppColors
import app.theme.AppFonts
import app.ui.ImageContent
import app.ui.responsiveHeight

@Composable
fun ProcessScreen(
    modifier: Modifier = Modifier,
    viewModel: TelreFenViewActivityUIViewModel
) {
    // Box stacks its children, so the image, emitted first, is drawn beneath the text row.
    Box(
        modifier = modifier
    ) {

        viewModel.image?.let { image ->
            ImageContent(
                Modifier.align(Alignment.BottomCenter),
                Modifier
                    .fillMaxWidth()
                    .responsiveHeight(375, 345),
                image
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
        ) {

            // The weights 0.25 and 0.75 split the row width; on a 400 dp row the spacer takes 100
            // dp and the text column takes 300 dp.
            Spacer(
                modifier = Modifier.weight(0.25f)
            )

            Column(
                modifier = Modifier
                    .weight(0.75f)
            ) {
                // The function is invoked on every recomposition, so the text it returns can
                // change between frames.
                val title = viewModel.title?.invoke()
                if (title != null) {
                    // The end padding keeps the title 16 dp from the right edge, the same margin
                    // as the subtitle row below.
                    Text(
                        text = title,
                        modifier = Modifier.padding(end = 16.dp),
                        style = LocalAppTypography.current.headline.regular.merge(
                            TextStyle(
                                color = AppColors.textStrong,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = AppFonts.family
                            )
                        )
                    )
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 16.dp)
                ) {

                    viewModel.subtitleIcon?.let { image ->
                        ImageContent(
                            Modifier.padding(end = 8.dp),
                            Modifier.size(24.dp),
                            image
                        )
                    }

                    val subtitle = viewModel.subtitle?.invoke()
                    if (subtitle != null) {
                        Text(
                            text = subtitle,
                            modifier = Modifier
                                .weight(1f)
                                .align(Alignment.CenterVertically),
                            style = TextStyle(
                                color = AppColors.textPrimary,
                                fontWeight = FontWeight.Normal,
                                fontFamily = AppFonts.family
                            )
                        )
                    }
                }

                // responsiveHeight also sets this spacer's height, which leaves a gap below the
                // subtitle row.
                Spacer(modifier = Modifier
                    .responsiveHeight(10, 8)
                )
            }
        }
    }
}
