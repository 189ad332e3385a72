/*
 * Emits up to three optional header parts in a fixed order: an action chip, a gray name label,
 * then a RechargeMeanHeaderCard. Each part appears only when its RechargeMeanHeaderViewModel field
 * is non-null, so a null field simply drops that part. No container is declared here, so the parts
 * go straight into the caller's layout.
 */
package app.charge.recharge

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui2.TextSizes
import app.ui2.Typography
import app.theme.ColorSchemeFactory
import app.ui.components.SecondaryActionButton

@Composable
fun RechargeMeanHeaderContent(viewModel: RechargeMeanHeaderViewModel) {
    // Each part builds its padding from this empty Modifier. Because padding returns a new
    // modifier, the chip's padding never carries over to the name text.
    val modifier = Modifier
    viewModel.chip?.let {
        SecondaryActionButton(
            modifier.padding(horizontal = 16.dp).padding(top = 16.dp),
            it,
        )
    }
    viewModel.name?.let {
        Text(
            it,
            modifier.padding(horizontal = 8.dp).padding(top = 8.dp),
            style = TextStyle(
                fontSize = TextSizes.textSize15,
                fontWeight = FontWeight.Medium,
                fontFamily = Typography.fontFamily,
            ).copy(color = ColorSchemeFactory.lazyColorScheme.current.gray.text),
        )
    }
    viewModel.card?.let {
        RechargeMeanHeaderCard(it)
    }
}
