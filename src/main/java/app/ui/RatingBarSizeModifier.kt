/*
 * Picks the width rule for the rating bar: at most 500 dp on large screens, otherwise the full
 * available width. One shared instance is kept in the companion.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.tasks.isLargeScreen

internal class RatingBarSizeModifier {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        return if (isLargeScreen()) {
            modifier.widthIn(max = 500.dp)
        } else {
            modifier.fillMaxWidth()
        }
    }

    companion object {
        val instance = RatingBarSizeModifier()
    }
}
