/*
 * Holds composable content for the evaluated check-in screen: a placeholder, an empty state with a
 * centered title and subtitle, and an info note with an icon beside text. Each public lambda is a
 * single instance stored in the object, so callers get the same function value every time. Each
 * one delegates to a private nested object, and that object's lambda is created only when the
 * object is first accessed, which happens on the first invocation.
 */
package app.datepicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ColorSchemeFactory
import app.compose.image.ComposeImageResourceColored as ImageContent
import app.ui.ImageContent as ContentImage
import app.ui2.TextSizes
import app.ui2.Typography
import com.norvirio.android.R

object CheckinEvaluatedComposables {

    val placeholderLambda: @Composable () -> Unit = {
        PlaceholderContent.instance()
    }

    private object PlaceholderContent {
        val instance: @Composable () -> Unit = { CheckinEvaluatedScreen.Placeholder() }
    }

    val emptyStateLambda: @Composable () -> Unit = {
        EmptyStateContent.instance()
    }

    private object EmptyStateContent {
        /**
         * Title and subtitle are centered both by the column and inside each Text, so wrapped
         * lines stay centered too.
         */
        val instance: @Composable () -> Unit = {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The color is read inside the lambda body, so it is looked up on each composition
                // rather than once when the object initializes.
                val DarkTextColor = ColorSchemeFactory.lazyColorScheme.current.textColors.dark
                // The paddings stack: 16dp on each side, then 16dp above and 4dp below. With the
                // subtitle's 4dp top padding, the title and subtitle sit 8dp apart.
                Text(
                    text = stringResource(id = R.string.checkin_evaluated_empty_title),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 16.dp, bottom = 4.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = DarkTextColor,
                        fontSize = TextSizes.title,
                        fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
                        fontFamily = Typography.interFamily,
                    )
                )
                val GreyTextColor = ColorSchemeFactory.lazyColorScheme.current.textColors.grey
                Text(
                    text = stringResource(id = R.string.checkin_evaluated_empty_subtitle),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 4.dp, bottom = 16.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = GreyTextColor,
                        fontSize = TextSizes.body,
                        fontWeight = androidx.compose.ui.text.font.FontWeight.Normal,
                        fontFamily = Typography.interFamily,
                    )
                )
            }
        }
    }

    val infoNoteLambda: @Composable () -> Unit = {
        InfoNoteContent.instance()
    }

    private object InfoNoteContent {
        val instance: @Composable () -> Unit = {
            Row(
                modifier = Modifier
                    .padding(start = 4.dp, end = 8.dp)
                    .padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // This holds textColors.lightGrey, the same color that SecondaryTextStyleLambda
                // supplies for the icon, so the icon and the text match.
                val alpha6GreyColor = ColorSchemeFactory.lazyColorScheme.current.textColors.lightGrey
                // The 18dp icon is shifted down 1dp while the row aligns its children to the top,
                // which nudges the icon toward the first line of text.
                ContentImage(
                    Modifier.offset(y = 1.dp).size(18.dp),
                    Modifier.fillMaxWidth(),
                    ImageContent(R.drawable.design_ic_info_circle, SecondaryTextStyleLambda)
                )
                Text(
                    text = stringResource(id = R.string.checkin_evaluated_info),
                    style = TextStyle(
                        color = alpha6GreyColor,
                        fontSize = TextSizes.body,
                        fontWeight = androidx.compose.ui.text.font.FontWeight.Normal,
                        fontFamily = Typography.interFamily,
                    )
                )
            }
        }
    }

}
