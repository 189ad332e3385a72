/*
 * Provides a lazy-list item that shows a circular progress indicator in the theme's light blue
 * accent. Size 72dp followed by 16dp padding leaves the drawn ring 40dp across, with a 3dp stroke.
 */
package app.invoices2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.lazyColorScheme

object ItemComposables {

    val itemContent: @Composable LazyItemScope.() -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier
                .size(72.dp)
                .padding(16.dp),
            color = lazyColorScheme.current.lightBlue.accent,
            strokeWidth = 3.dp,
        )
    }
}
