/*
 * Holds a shared composable lambda that draws a green check mark on a filled circle, typed so it
 * can serve as animated-visibility content.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.image.ComposeImageResourceColored
import app.theme.lazyColorScheme
import com.norvirio.android.R

object ComposableHolder {

    /**
     * The circle uses the primary container colour and stretches to the parent's size, as does the
     * image. The icon tint is read from the colour scheme each time the lambda composes.
     */
    val checkIconContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        ImageContent(
            modifier = Modifier
                .fillMaxSize()
                .background(lazyColorScheme.current.getContainer().primary.fill, CircleShape),
            imageModifier = Modifier.fillMaxSize(),
            image = ComposeImageResourceColored(R.drawable.design_ic_check_circle_no_pad) { lazyColorScheme.current.green.main }
        )
    }
}
