/*
 * Shows a themed, padded loading circle only while visible is true.
 */
package pool.details

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.lazyColorScheme

/** Material loading circle */
@Composable
fun ProgressIndicator(visible: Boolean) {
    // When not visible nothing is emitted, so the circle takes no space in the column.
    if (visible) {
        CircularProgressIndicator(
            modifier = Modifier
                .padding(44.dp)
                .size(36.dp),
            color = lazyColorScheme.current.getLightBlue().main,
            strokeWidth = 3.dp,
        )
    }
}
