/*
 * Lays out the provider's items top to bottom in a padded, start-aligned column, with one
 * showDetail call per item in list order.
 */
package app.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.showDetail

@Composable
fun DetailColumnContent(
    contentPadding: PaddingValues,
    viewModel: DetailItemsProvider
) {
    Column(
        modifier = Modifier.padding(contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty item list leaves the column with no children.
        for (item in viewModel.items) {
            showDetail(item)
        }
    }
}
