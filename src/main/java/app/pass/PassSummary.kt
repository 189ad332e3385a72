/*
 * Shows the pass name and a tagline as two centered Texts placed into the caller's layout, which
 * decides how they stack. The name is uppercased, bold and tinted with the light-blue primary
 * colour. The tagline inserts its second string resource into the first and colours that same
 * substring with the accent through applyStyleToMatch.
 */
package app.pass

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.drawing.TextStyles
import app.theme.lazyColorScheme
import app.ui2.TextSizes
import app.ui2.Typography
import com.norvirio.android.R

@Composable
fun renderPassSummary() {
    // uppercase() does not depend on locale. Only this Text has top padding and the next has only
    // bottom padding, so with the shared 20dp sides the two read as one block.
    Text(
        text = stringResource(R.string.pass_name).uppercase(),
        modifier = Modifier.padding(start = 20.dp, top = 16.dp, end = 20.dp),
        textAlign = TextAlign.Center,
        style = TextStyle(
            fontSize = TextSizes.textSize15,
            fontWeight = FontWeight.Bold,
            fontFamily = Typography.jakartaFamily
        ).copy(color = lazyColorScheme.current.getLightBlue().primary)

    )

    // The match is the same resource passed as the format argument, so the accent colour lands on
    // the inserted part. The tagline's base style is body1 in the gray text colour.
    Text(
        text = TextStyles.applyStyleToMatch(
            text = stringResource(R.string.generic_simplify_recharge, stringResource(R.string.generic_simplify_recharge_bis)),
            match = stringResource(R.string.generic_simplify_recharge_bis),
            style = SpanStyle(
                color = lazyColorScheme.current.getLightBlue().accent
            )
        ),
        modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 16.dp),
        textAlign = TextAlign.Center,
        style = Typography.typographySet.body1
            .copy(color = lazyColorScheme.current.getGray().text),
    )
}
