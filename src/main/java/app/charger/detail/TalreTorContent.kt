/*
 * Draws the header block of the pool detail screen. A top row puts a cup icon over a SuccessWheel
 * beside a bold title and a subtitle. Below it, two rows of two equal-width cells show photo,
 * check-in, contribution and review totals. Each cell puts the number above its pluralised label
 * and passes the number to TextStyles.applyStyleToMatch for emphasis. Colours come from
 * ColorSchemeFactory.current, and the fixed 100dp wheel and 70dp icon sizes keep the icon inside
 * the wheel.
 */
package app.charger.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.drawing.TextStyles
import app.ui.SuccessWheel
import app.ui.pluralString
import app.ui2.AppTextStyles
import app.ui2.TextSizes
import app.ui2.Typography
import com.norvirio.android.R
import app.theme.ColorSchemeFactory
import java.util.Locale

/**
 * The height value is used only as the wheel's percentage; the four counts drive both the shown
 * numbers and the plural forms of their labels.
 */
@Composable
fun TitleHeader(
    height: Float,
    title: AnnotatedString,
    subtitle: AnnotatedString,
    photoCount: Int,
    checkinCount: Int,
    contributionCount: Int,
    reviewCount: Int,
) {
    Column {
        Row (verticalAlignment = Alignment.CenterVertically) {
            // The cup icon is drawn centred over the progress wheel
            Box (
                modifier = Modifier.padding(20.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Drawn first inside the Box, so the icon that follows is painted on top of the
                // wheel.
                SuccessWheel(
                    modifier = Modifier.size(100.dp),
                    percentage = height,
                )
                Icon(
                    painter = painterResource(id = R.drawable.design_ic_cup),
                    contentDescription = null,
                    modifier = Modifier.size(70.dp),
                    tint = ColorSchemeFactory.current.g().e
                )
            }
            // weight(1f) gives the text column all the width the padded wheel box leaves over, and
            // Arrangement.Center keeps the title and subtitle vertically centred within it.
            Column (
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(20.dp),
                verticalArrangement = Arrangement.Center,
            ) {
                // Builds its own Inter bold style at textSize21 instead of a shared AppTextStyles
                // style, then only swaps in the scheme colour.
                Text(
                    text = title,
                    style = TextStyle(
                        fontSize = TextSizes.textSize21,
                        fontFamily = Typography.interFamily,
                        fontWeight = FontWeight.Bold
                    ).copy(color = ColorSchemeFactory.current.g().h),
                )
                Text(
                    text = subtitle,
                    style = AppTextStyles.subtitleStyle().copy(color = ColorSchemeFactory.current.g().f),
                )
            }
        }
        // The first stat row pads 16dp above and 8dp below, and the second row mirrors this. The
        // two rows therefore sit 16dp apart, with 16dp outside the grid at the top and the bottom.
        Row {
            // For photoCount = 3 the text is "3", a newline, then the plural label for 3, all
            // uppercased. Locale.ROOT keeps the uppercasing the same in every device locale. The
            // string "3" is the pattern, so applyStyleToMatch gives those digits the larger
            // semibold count style.
            Text(
                text = TextStyles.applyStyleToMatch(
                    text = (photoCount.toString() + "\n" +  pluralString(R.plurals.vellevik_photo_title,photoCount)).uppercase(Locale.ROOT),
                    pattern = photoCount.toString(),
                    patternStyle = SpanStyle(
                        color = ColorSchemeFactory.current.j().e,
                        fontSize = TextSizes.statCountSize,
                        fontWeight = FontWeight.SemiBold
                    )
                ),
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        top = 16.dp,
                        bottom = 8.dp
                    ),
                style = AppTextStyles.statStyle().copy(color = ColorSchemeFactory.current.g().f),
                textAlign = TextAlign.Center,
            )
            // Same cell layout as the photo cell, using the check-in plural and count.
            Text(
                text = TextStyles.applyStyleToMatch(
                    text = (checkinCount.toString() + "\n" +  pluralString(R.plurals.user_profile_stats_checkins,checkinCount)).uppercase(Locale.ROOT),
                    pattern = checkinCount.toString(),
                    patternStyle = SpanStyle(
                        color = ColorSchemeFactory.current.j().e,
                        fontSize = TextSizes.statCountSize,
                        fontWeight = FontWeight.SemiBold
                    )
                ),
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        top = 16.dp,
                        bottom = 8.dp
                    ),
                style = AppTextStyles.statStyle().copy(color = ColorSchemeFactory.current.g().f),
                textAlign = TextAlign.Center,
            )
        }
        // This second row mirrors the first row's padding (8dp above, 16dp below), so the grid is
        // framed evenly.
        Row {
            Text(
                text = TextStyles.applyStyleToMatch(
                    text = (contributionCount.toString() + "\n" +  pluralString(R.plurals.user_profile_stats_contributions,contributionCount)).uppercase(Locale.ROOT),
                    pattern = contributionCount.toString(),
                    patternStyle = SpanStyle(
                        color = ColorSchemeFactory.current.j().e,
                        fontSize = TextSizes.statCountSize,
                        fontWeight = FontWeight.SemiBold
                    )
                ),
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        top = 8.dp,
                        bottom = 16.dp
                    ),
                style = AppTextStyles.statStyle().copy(color = ColorSchemeFactory.current.g().f),
                textAlign = TextAlign.Center,
            )
            // Review cell, built the same way as the others, with the generic_review plural
            // resource.
            Text(
                text = TextStyles.applyStyleToMatch(
                    text = (reviewCount.toString() + "\n" +  pluralString(R.plurals.generic_review,reviewCount)).uppercase(Locale.ROOT),
                    pattern = reviewCount.toString(),
                    patternStyle = SpanStyle(
                        color = ColorSchemeFactory.current.j().e,
                        fontSize = TextSizes.statCountSize,
                        fontWeight = FontWeight.SemiBold
                    )
                ),
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        top = 8.dp,
                        bottom = 16.dp
                    ),
                style = AppTextStyles.statStyle().copy(color = ColorSchemeFactory.current.g().f),
                textAlign = TextAlign.Center,
            )
        }
    }
}
