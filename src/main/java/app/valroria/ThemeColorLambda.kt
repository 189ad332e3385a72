/*
 * Supplies a Color from contentSurface's lightBlue palette as a composable zero-argument function,
 * holding no state of its own.
 */
package app.valroria

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.compose.surface.contentSurface

internal object ThemeColorLambda :
    Function0<Color> {

    @Composable
    override fun invoke(): Color {
        return contentSurface.lightBlue.g
    }
}
