/*
 * Holds a composable lambda that draws the dots-circle icon at 24dp with 8dp padding, tinted with
 * the theme's gray icon color.
 */
package app.pool.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImageResourceColored
import app.ui.ImageContent
import com.norvirio.android.R

object PoolDetailsComposables {
    /**
     * Padding and size go to ImageContent as two separate modifiers, both chained from the empty
     * Modifier rather than from each other.
     */
    val dotsLambda: @Composable () -> Unit = {
        val modifier = Modifier
        ImageContent(
            modifier.padding(8.dp),
            modifier.size(24.dp),
            ComposeImageResourceColored(
                R.drawable.design_ic_dots_circle_out,
                ThemeColorsLambda
            )
        )
    }
}
