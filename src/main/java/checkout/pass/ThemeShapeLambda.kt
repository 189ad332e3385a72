package checkout.pass

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import graphics.Color2

/**
 * Composable that returns a fixed base color.
 */
public val ThemeShapeLambda: @Composable () -> Color =
    {
        val shape = Color2.neutral
        shape
    }
