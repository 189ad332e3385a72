package planner

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

/** Background of the nearby-pools button while it is on: the light blue of forms. */
object ShapeProvider : @Composable () -> Color? {
    @Composable
    override fun invoke(): Color? = ColorSchemeFactory.getColorScheme().lightBlue.form
}

/** Label of the nearby-pools button while it is on. */
object SubtitleColorProvider : @Composable () -> Color? {
    @Composable
    override fun invoke(): Color? = ColorSchemeFactory.getColorScheme().lightBlue.x400
}

/** Background of the nearby-pools button while it is off: the screen's background. */
object ButtonLabelColorProvider : @Composable () -> Color? {
    @Composable
    override fun invoke(): Color? = ColorSchemeFactory.getColorScheme().container.screen.background
}
