/*
 * Lays out one charge's figures in a single row with the two columns pushed apart. Optional parts
 * are skipped when they are null.
 */
package app.expense.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.components.StatusHeader
import app.ui.components3.ChipViewModel

/** A charge's figures in its row: its subtitle and energy on the left, its price and chip on the right. */
object ExpenseSummaryCard {
    @Composable
    fun Render(title: String?, consumption: String, price: String, icon: ChipViewModel?) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) lets the left column take the spare width, keeping the right column at
            // its own size.
            Column(Modifier.weight(1f)) {
                // A null title is left out, so the energy line moves up.
                title?.let { Text(it) }
                Text(consumption)
            }
            Column(horizontalAlignment = Alignment.End) {
                Text(price)
                // Without a chip view model, only the price shows on the right.
                icon?.let { StatusHeader(it) }
            }
        }
    }
}
