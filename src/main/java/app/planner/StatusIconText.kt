/*
 * Draws a status icon beside text set in the Inter family at textSize11, with both tinted in the
 * gray text color of the current scheme. The StatusIcon value picks the drawable, and the question
 * circle is the default. When onClick is non-null, conditionalModifier is asked to add
 * clickableRipple, and the clip applies either way.
 */
package app.planner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImageResourceColored
import app.theme.ColorSchemeFactory
import app.ui.ImageContent
import app.ui.clickableRipple
import app.ui.conditionalModifier
import app.ui2.Icons
import app.ui2.TextSizes
import app.ui2.Typography
import com.norvirio.android.R
import app.planner.StatusIcon as StatusIconType

@Composable
fun StatusIconText(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    icon: StatusIconType = StatusIconType.QuestionCircle,
    onClick: (() -> Unit)? = null
) {
    // The clip comes before the conditional click, so it applies to both clickable and plain rows.
    val modifier = modifier.clip(Icons.iconMedium())
        .conditionalModifier(onClick != null) {
            // remember is keyed on onClick, so one invoker is reused until onClick changes.
            it.clickableRipple(onClick = remember(onClick) { NullableCallbackInvoker(onClick) })
        }
    // Shadows the icon parameter with a drawable id; this when has no else branch, so a new
    // StatusIcon case won't compile until it is mapped here.
    val icon = when (icon) {
        StatusIconType.QuestionCircle -> R.drawable.design_ic_question_circle
        StatusIconType.InfoCircle -> R.drawable.design_ic_info_circle
        StatusIconType.EuroCircle -> R.drawable.design_ic_euro_circle
    }

    Row(modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // Top alignment overrides the row's vertical centering, so the icon stays at the top edge
        // when the text wraps.
        ImageContent(
            modifier = Modifier.size(20.dp).align(Alignment.Top),
            imageModifier = Modifier.fillMaxSize(),
            image = ComposeImageResourceColored(
                icon,
                tint = StatusIconTintContent.instance
            )
        )

        Text(
            text = text,
            modifier = Modifier.padding(start = 8.dp),
            style = TextStyle(
                fontSize = TextSizes.textSize11,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Normal,
                fontFamily = Typography.interFamily
            )
                .copy(
                    color = ColorSchemeFactory.lazyColorScheme.current.gray.text
                )
        )
    }
}
