/*
 * Draws the page's illustration as a Row child that takes the row's leftover width through
 * weight(1f). It is sized with weightedSize(4, 3) and inset 16dp on each side, and RowScope means
 * it can only be called inside a Row.
 */
package app.pass

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.weightedSize
import pass.ui.PagerViewModel

@Composable
fun RowScope.renderPageHeader(pageViewModel: PagerViewModel) {
    Image(
        painter = painterResource(pageViewModel.illustration),
        contentDescription = "",
        modifier = Modifier
            .weightedSize(4, 3)
            .weight(1f)
            .padding(horizontal = 16.dp)
    )
}
