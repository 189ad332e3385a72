/*
 * Wraps the detail column in a content surface with a fixed 16 dp outer margin. The scaffold's
 * padding is applied separately, inside the surface, to the column itself.
 */
package app.detail

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.surface.contentSurface

@Composable
fun DetailScaffoldContent(
    viewModel: DetailItemsProvider,
    paddingValues: PaddingValues
) {
    contentSurface(
        modifier = Modifier.padding(16.dp)
    ) {
        DetailColumnContent(
            contentPadding = paddingValues,
            viewModel = viewModel,
        )
    }
}
