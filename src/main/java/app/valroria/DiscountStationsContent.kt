/*
 * Lists discount stations under a divider, or shows an unavailable message when the list is empty.
 * Each row displays only the first element of its pair, but a click hands the whole pair, station
 * included, back to the caller.
 */
package app.valroria

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model2.DiscountStation
import app.theme.lazyColorScheme
import app.ui.SelectableLineViewModel
import app.ui.LabelledValueField
import app.ui2.Fonts
import app.ui2.TextSizes
import com.norvirio.android.R

@Composable
internal fun DiscountStationsContent(
    items: State<List<Pair<SelectableLineViewModel, DiscountStation>>>,
    onItemClick: (Pair<SelectableLineViewModel, DiscountStation>) -> Unit
) {
    Column {
        Divider(color = lazyColorScheme.current.ruler.primary, startIndent = 16.dp)
        // Reading items.value inside the composable subscribes it to the State, so the message and
        // rows switch when the list changes.
        if (items.value.isEmpty()) {
            Text(
                modifier = Modifier
                    .padding(16.dp),
                text = stringResource(R.string.discount_stations_unavailable),
                style = lazyColorScheme.current.typography.bodySmall.copy(color = lazyColorScheme.current.text.secondary).merge(
                    TextStyle(
                        fontSize = TextSizes.subText5,
                        fontWeight = FontWeight.Normal,
                        fontFamily = Fonts.textFamily
                    )
                )
            )
        } else {
            items.value.forEach {
                // The field's own callback argument is ignored and the captured pair is sent
                // instead, so the caller gets the matching DiscountStation.
                LabelledValueField(it.first, { _ -> onItemClick(it) })
            }
        }

    }
}
