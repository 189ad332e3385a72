/*
 * Renders a badge section: a count caption, the badges as wrapping secondary action buttons, and a
 * closing divider. All three are emitted directly into the caller's layout, with no container of
 * their own.
 */
package app.pool.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.LocalAppTheme
import app.ui.components.SecondaryActionButton
import app.ui.components3.ChipViewModel
import app.ui.pluralString
import app.ui2.TextSizes
import app.ui2.Typography
import com.norvirio.android.R
import com.google.accompanist.flowlayout.FlowRow

@Composable
fun BadgeList(
    badges: List<ChipViewModel>,
) {
    // The plural form is picked from the list size, so one badge and three badges get different
    // wordings. An empty list still shows the caption, with a count of zero.
    Text(
        text = pluralString(R.plurals.vellevik_station_badge, badges.size),
        modifier = Modifier.padding(16.dp),
        style = TextStyle(
            fontSize = TextSizes.textSize13,
            fontWeight = FontWeight.Normal,
            fontFamily = Typography.interFamily,
        ).copy(color = LocalAppTheme.current.grays.gray700)
    )
    Box(
        modifier = Modifier.padding(horizontal = 8.dp),
    ) {
        // FlowRow moves buttons onto a new line when the row is full, with 8dp between lines. The
        // 4dp padding on each side of a button gives 8dp between neighbours, and the Box's 8dp
        // makes that 12dp at the outer edges.
        FlowRow(
            crossAxisSpacing = 8.dp,
        ) {
            badges.map {
                SecondaryActionButton(
                    modifier = Modifier.padding(horizontal = 4.dp),
                    viewModel = it,
                )
            }
        }
    }
    // The divider comes after the badges, indented 16dp to line up with the caption.
    Divider(
        modifier = Modifier.padding(top = 16.dp),
        color = LocalAppTheme.current.grays.gray50,
        startIndent = 16.dp,
    )
}
