/*
 * Exposes a LazyItemScope composable that draws a circular progress indicator in the theme's
 * light-blue main color with a 3dp stroke.
 */
package app.preview

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ColorSchemeFactory

object ItemPreviews {
    /**
     * Padding comes after size, so the indicator fills 72 − 2×16 = 40dp inside its 72dp box. Each
     * get returns a new lambda.
     */
    val itemPreview: @Composable LazyItemScope.() -> Unit
        get() = {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(72.dp)
                    .padding(16.dp),
                color = ColorSchemeFactory.lazyColorScheme.current.lightBlue.main,
                strokeWidth = 3.dp,
            )
        }
}
