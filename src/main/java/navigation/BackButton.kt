/*
 * Wraps the filled back-arrow icon in an icon button that forwards each tap to onClick.
 */
package navigation

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

/** The back arrow of a top bar. */
@Composable
fun BackButton(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        // A null description leaves the arrow without a spoken label.
        Icon(Icons.Filled.ArrowBack, contentDescription = null)
    }
}
