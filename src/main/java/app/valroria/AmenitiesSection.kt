/*
 * Shows a titled three-column grid of selectable amenities taken from an AmenitiesProvider and
 * reports taps by item index. The provider's StateFlow is collected, so each new list redraws the
 * grid. Each cell's change callback passes only its index on to onAmenitiesClick.
 */
package app.valroria

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.R
import app.compose.surface.ContentSurface
import app.theme.LocalAppTheme
import app.ui.SelectableGridItem
import app.ui.WeightedGrid
import androidx.compose.runtime.collectAsState
import app.ui2.TextSizes
import app.ui2.Typography

@Composable
fun AmenitiesSection(
    viewModel: AmenitiesProvider,
    onAmenitiesClick: (Int) -> Unit
) {
    // collectAsState starts from the flow's current value and recomposes this section whenever the
    // provider emits a new list.
    val amenities = viewModel.amenities.collectAsState()

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The heading is upper-cased at runtime, so the string resource itself can stay in normal
        // case.
        Text(
            stringResource(R.string.generic_nearby_services).uppercase(),
            modifier = Modifier.padding(
                start = 16.dp,
                top = 36.dp,
                end = 16.dp
            ),
            style = LocalAppTheme.current.typography.body.merge(
                TextStyle(
                    fontSize = TextSizes.textSize13,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = Typography.jakartaFamily
                )
            )
        )

        ContentSurface(
            modifier = Modifier.padding(16.dp)
        ) {
            // The grid gets the whole current list. Each cell's lambda is remembered per index and
            // callback, so recomposition reuses the same function unless one of them changes. The
            // Boolean from the item is dropped, so the caller must work out the new state from the
            // index alone.
            WeightedGrid(
                modifier = Modifier.fillMaxWidth(1f),
                items = amenities.value,
                columns = 3
            ) { index, it ->
                val onCheckedChange = remember(index, onAmenitiesClick) {
                    { _: Boolean -> onAmenitiesClick(index) }
                }
                SelectableGridItem(
                    modifier = Modifier.fillMaxSize(),
                    item = it,
                    onCheckedChange = onCheckedChange
                )
            }
        }
    }
}
