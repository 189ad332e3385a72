package app.pool.ui2

import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.image.ComposeImageResourceColored
import app.ui.ImageContent
import com.norvirio.android.R

object PoolDetailsComposables {
    /**
     * Draws the dots-circle icon tinted with the theme gray icon color, sized with 8f and 24f.
     */
    val dotsLambda: @Composable () -> Unit = {
        val modifier = Modifier
        ImageContent(
            g_2.f(
                modifier,
                8f
            ),
            h_2.m(
                modifier,
                24f
            ),
            ComposeImageResourceColored(
                R.drawable.design_ic_dots_circle_out,
                ThemeColorsLambda
            )
        )
    }
}
