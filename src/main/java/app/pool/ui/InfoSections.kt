/*
 * Draws three parts of the pool information tab from the details model: the name and formatted
 * address, a network card with its rating, and a horizontally scrolling row of info cards. Each
 * part draws nothing when its data is missing or empty.
 */
package app.pool.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.surface.ContentSurface
import app.infocard.InfoCardViewModel
import app.model.PoolDetailsModel
import app.theme.LocalColorScheme
import app.ui.SwitchLine
import app.ui2.TextSizes
import app.ui2.Typography

/** The pool's name and address at the top of the information tab. */
object PoolHeaderSection {
    @Composable
    fun render(pool: PoolDetailsModel) {
        Column(Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp)) {
            Text(pool.name, style = TextStyle(fontSize = TextSizes.body, fontWeight = FontWeight.SemiBold, fontFamily = Typography.interFamily, color = LocalColorScheme.current.textColors.primary))
            // Builds up to three parts: number and street joined by a space, zip and city joined
            // by a space, then the country; a part whose fields are all null is dropped, so a null
            // number with street Main Road, zip 75001, city Paris and country France gives Main
            // Road, 75001 Paris, France.
            val address = pool.address.let { listOfNotNull(listOfNotNull(it.number, it.streetName).joinToString(" ").ifBlank { null }, listOfNotNull(it.zip, it.city).joinToString(" ").ifBlank { null }, it.countryName) }
            if (address.isNotEmpty()) Text(address.joinToString(", "), style = TextStyle(fontSize = TextSizes.caption, fontFamily = Typography.interFamily, color = LocalColorScheme.current.textColors.secondary))
        }
    }
}

/** The pool's network with its rating. */
object NetworkDetailsSection {
    @Composable
    fun NetworkDetails(pool: PoolDetailsModel) {
        // Without a network the whole card is skipped, even when a rating exists.
        val network = pool.network ?: return
        ContentSurface(Modifier.padding(16.dp)) {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                Text(network.name, color = LocalColorScheme.current.textColors.primary)
                // The rating is written with one decimal in the default locale, then the count in
                // brackets when known: 4.0 with 12 ratings reads 4.0/5 (12).
                pool.networkRating?.let { rating ->
                    Text("%.1f/5".format(rating) + (pool.networkRatingCount?.let { " ($it)" } ?: ""), color = LocalColorScheme.current.textColors.secondary)
                }
            }
        }
    }
}

/** The pool's information cards in one scrolling row. */
object PoolNetworksSection {
    @Composable
    fun PoolNetworks(viewModel: InfoCardViewModel) {
        if (viewModel.cards.isEmpty()) return
        Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 8.dp)) {
            viewModel.cards.forEach { SwitchLine(Modifier.padding(8.dp), it) }
        }
    }
}
