/*
 * Shows the pass offer as a centered column with a heading, the price with its currency, and an
 * order button that calls onBuy.
 */
package app.pass

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.AmountModel
import com.norvirio.android.R
import price.PowerFormatter

/** The pass offer: what it is, its price and the button that orders it. */
@Composable
fun PassOffersContent(price: AmountModel, onBuy: () -> Unit) {
    // 16dp of padding around the column and 16dp between each of its three children.
    Column(Modifier.padding(16.dp), Arrangement.spacedBy(16.dp), Alignment.CenterHorizontally) {
        Text(stringResource(R.string.connector_buy_chargemap_pass))
        Text(PowerFormatter.formatPrice(price, withCurrency = true))
        // onBuy is the only action; this composable holds no state.
        Button(onClick = onBuy) { Text(stringResource(R.string.order_chargemap_pass)) }
    }
}
