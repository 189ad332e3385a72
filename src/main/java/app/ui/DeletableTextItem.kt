/*
 * Draws a tappable list row with styled text, a trailing delete icon and an optional indented
 * divider underneath. Taps on the text area call onClick and taps on the icon box call onDelete.
 * All colors are read from the current color scheme.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImageResourceColored
import app.theme.ColorSchemeFactory
import app.ui2.TextSizes
import app.ui2.Typography
import com.norvirio.android.R
import n0.i1_2
import r0.g_2
import androidx.compose.ui.text.font.FontWeight

/**
 * Keeps no remembered state, so the caller owns the text, the reaction to a tap and the removal of
 * the item.
 */
@Composable
fun TextWithDelete(
    text: AnnotatedString,
    onClick: () -> Unit,
    onDelete: () -> Unit,
    showDivider: Boolean = true
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The ripple click wraps the whole row, including its 16dp start inset, while the icon box
        // below carries its own clickable that handles taps there instead.
        Row(
            modifier = Modifier
                .clickableRipple(onClick = { onClick() })
                .padding(start = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text whatever width the icon box leaves, so long text wraps
            // instead of pushing the icon out of the row.
            Text(
                text = text,
                modifier = Modifier.padding(top = 16.dp, bottom = 16.dp).fillMaxWidth(
                    1f
                ).weight(1f),
                style = TextStyle(
                    fontSize = TextSizes.body,
                    fontFamily = Typography.fontFamily,
                    fontWeight = FontWeight.Normal,
                    color = ColorSchemeFactory.lazyColorScheme.current.colors.content
                )
            )
            // A separate click target, so pressing delete reaches onDelete rather than onClick.
            Box(
                i1_2.b(
                    Modifier.padding(horizontal = 16.dp),
                    g_2.a
                ).clickableRipple(onClick = { onDelete() }),
                contentAlignment = Alignment.Center
            ) {
                // The icon tint is resolved from the same content color as the text, so both
                // follow the active scheme.
                ImageContent(
                    image = ComposeImageResourceColored(
                        id = R.drawable.design_ic_delete,
                        colorResolver = { ColorSchemeFactory.lazyColorScheme.current.colors.content }
                    ),
                    modifier = Modifier.size(24f)
                )
            }
        }

        // The divider starts 16dp in, matching the row's start padding so it lines up with the
        // text.
        if (showDivider) {
            Divider(
                color = ColorSchemeFactory.lazyColorScheme.current.colors.separator,
                startIndent = 16.dp
            )
        }
    }
}
