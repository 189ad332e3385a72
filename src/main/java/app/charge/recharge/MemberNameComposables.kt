/*
 * Renders a one-line notice naming a member: a small info icon followed by a localized sentence in
 * which the member's name is set in bold.
 */
package app.charge.recharge

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImageResourceColored
import app.drawing.TextStyles
import app.theme.ColorSchemeFactory
import app.ui.ImageContent
import app.ui2.TextSizes
import app.ui2.Typography
import com.norvirio.android.R

@Composable
fun MemberNameLabel(name: String) {
    Row(Modifier.padding(20.dp), verticalAlignment = Alignment.CenterVertically) {
        // The 16dp icon is pinned to the top of the row rather than centered, so it stays beside
        // the first line if the text wraps.
        ImageContent(
            modifier = Modifier.size(16.dp).align(Alignment.Top),
            imageModifier = Modifier.fillMaxWidth(),
            image = ComposeImageResourceColored(R.drawable.design_ic_info_circle) {
                // The icon tint comes from the secondary icon color of the current scheme.
                ColorSchemeFactory.lazyColorScheme.current.icon.secondary.value
            }
        )

        // name fills the placeholder of the string resource and is also passed as the match
        // target, so the bold SpanStyle lands on the name inside the translated sentence.
        Text(
            text = TextStyles.applyStyleToMatch(
                stringResource(R.string.bu_member_named, name),
                name,
                SpanStyle(fontWeight = FontWeight.Bold)
            ),
            modifier = Modifier.padding(start = 8.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = TextSizes.textSize13,
                fontWeight = FontWeight.Normal,
                fontFamily = Typography.interFamily,
                color = ColorSchemeFactory.lazyColorScheme.current.text.primary
            )
        )
    }
}
