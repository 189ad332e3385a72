package app.telrefen.process

import android.app.Application
import androidx.compose.runtime.Composable
import app.format.DurationStyle
import app.format.formatDuration
import app.drawing.styledText
import app.theme.Shields
import androidx.compose.ui.text.AnnotatedString as b_2
import androidx.compose.ui.text.SpanStyle as u_2
import app.charging.model.TelreFenChargingModel
import app.charging.model.TelreFenModel
import korlibs.time.DateTime

/**
 * Shows the elapsed charging time as a short formatted duration.
 */
internal class DistanceSubtitleComposable(
    private val distanceMeters: Double,
    private val session: TelreFenModel,
    private val context: Application,
) {
    @Composable
    operator fun invoke(): b_2 {
        // The cast throws ClassCastException unless the session is a TelreFenChargingModel, so
        // callers must only use this for charging sessions.
        val startDate = (session as TelreFenChargingModel).startDate
        // The current time is passed as the first argument to durationBetween along with the start
        // date, and the result feeds formatDuration.
        val duration = DateTime.durationBetween(DateTime.nowUnixMillis(), startDate)

        return styledText(
            content = formatDuration(
                duration = duration,
                context = context,
                style = DurationStyle.SHORT,
                false,
            ),
            style = u_2(
                Shields.lazyColorScheme.current.gray.slider,
            ),
        )
    }
}
