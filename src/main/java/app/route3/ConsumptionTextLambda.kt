package app.route3

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import app.drawing.TextStyles
import app.format.DurationStyle
import app.format.formatDuration
import app.model.ChargingSettings
import app.theme.ColorSchemeFactory
import kotlin.math.roundToInt

/**
 * The charge text of a charge stop: how long it charges, in bold, then the battery levels on
 * arrival and on leaving ("35 min · 20 % → 80 %"); [isPassCompatible] shows the time in the accent
 * colour.
 */
class ConsumptionTextLambda(
    private val isPassCompatible: Boolean,
    private val step: ChargingSettings,
) : @Composable () -> AnnotatedString {
    @Composable
    override fun invoke(): AnnotatedString {
        val time = formatDuration(step.duration.value, LocalContext.current, DurationStyle.MEDIUM, false)
        val levels = " \u2022 ${(step.voltage * 100).roundToInt()} % \u2192 ${(step.energy * 100).roundToInt()} %"
        val color = if (isPassCompatible) ColorSchemeFactory.getColorScheme().switchControl.accent else ColorSchemeFactory.getColorScheme().text.primary
        return TextStyles.styledText(time, SpanStyle(color = color, fontWeight = FontWeight.SemiBold)).plus(AnnotatedString(levels))
    }
}
