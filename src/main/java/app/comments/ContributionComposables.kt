/*
 * Holds shared composable content for the comments screens. The close icon is drawn at 24 dp
 * inside 8 dp padding, a 40 dp footprint, with ThemeColorProvider.INSTANCE as its colour.
 */
package app.comments

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImageResourceColored
import app.ui.ImageContent
import com.norvirio.android.R

object ContributionComposables {
    /**
     * Kept as a lambda value so CloseButtonSlot can pass it straight into IconButton's content
     * slot.
     */
    val closeButtonContent: @Composable () -> Unit = { ->
        ImageContent(
            modifier = Modifier.padding(8.dp),
            imageModifier = Modifier.size(24.dp),
            image = ComposeImageResourceColored(
                R.drawable.design_ic_close,
                ThemeColorProvider.INSTANCE
            ),
        )
    }
}
