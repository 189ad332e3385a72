/*
 * Shows the price composition section as an upper-cased heading over a card surface whose
 * fixed-height box switches between three kinds of content. Both flows from the state holder are
 * collected as Compose state, so each emission recomposes the box. The enabled flag wins first. If
 * it is false, a missing composition shows the loading content, and otherwise the item list draws
 * the components.
 */
package app.battery.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.surface.contentSurface
import app.theme.ColorSchemeFactory
import androidx.compose.runtime.collectAsState
import app.ui2.TextSizes
import app.ui2.Typography
import com.norvirio.android.R

@Composable
fun PriceCompositionSection(viewModel: StateHolder) {
    val isEnabled by viewModel.isEnabledFlow.collectAsState()
    val components by viewModel.components.collectAsState()
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.simulator_price_composition).uppercase(),
            modifier = Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(color = ColorSchemeFactory.lazyColorScheme.current.gray.ruler).merge(
                TextStyle(
                    fontSize = TextSizes.textSize13,
                    fontWeight = FontWeight.Medium,
                    fontFamily = Typography.jakartaFamily
                )
            )
        )
        contentSurface(
            modifier = Modifier.padding(16.dp),
            color = ColorSchemeFactory.lazyColorScheme.current.backgrounds.card.base.color
        ) {
            Box(
                modifier = Modifier.padding(16.dp).height(256.dp)
            ) {
                // The value is copied to a local so the smart cast after the null branch applies,
                // because a delegated property cannot be smart-cast.
                val composition = components
                when {
                    // For example, if enabled is true and the list is already loaded, the
                    // free-charge content still shows, because this branch is checked first.
                    isEnabled -> {
                        FreeChargeContent()
                    }
                    composition == null -> {
                        LoadingContent()
                    }
                    else -> {
                        ItemList(composition)
                    }
                }
            }
        }
    }
}
