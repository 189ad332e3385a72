/*
 * Renders a running charge check-in as two alert banners, a status text and an animated icon with
 * a duration, or as the finished Message when that duration is zero or below. With an end date, a
 * LiveCountDownTimer started in a DisposableEffect writes the remaining milliseconds into the
 * shared elapsed state, and TimerDisposable cancels it; without one, a LaunchedEffect adds time on
 * top of the time since the start date.
 */
package ui.feedback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import app.community.RunningCheckinModel
import app.community.SuccessCheckinModel
import app.compose.image.ComposeImageAnimatedJsonResource
import app.drawing.TextStyles
import app.feedback.screen.Message
import app.format.DurationStyle
import app.format.formatDuration
import app.theme.LocalAppColors
import app.ui.rememberScope
import com.norvirio.android.R
import feedback2.AlertBanner
import feedback2.FeedbackViewModel
import kotlinx.coroutines.delay
import korlibs.time.DateTime
import korlibs.time.TimeSpan
import korlibs.time.milliseconds

@Composable
fun RunningChargeStatusLineUI(viewModel: FeedbackViewModel, feedback: RunningCheckinModel) {
    val model = feedback

    // showOnlyTimer is nullable; when it is null, the flag computed below falls back to the model.
    val showOnlyTimer by rememberScope(viewModel.recommended)
    val sessionName = model.user.name
    val context = LocalContext.current
    val elapsed = remember {
        mutableStateOf(0L)
    }
    model.endDate?.let {
        // Remaining time until the end date, counted down by a timer
        val missingTime = (DateTime(it.value) - DateTime(System.currentTimeMillis().toDouble())).millisecondsLong

        // This is reassigned on every composition, so each recomposition brings the value back in
        // line with the clock between timer ticks.
        elapsed.value = missingTime

        // Because the key is Unit, the timer starts once with the first missingTime, for example
        // 90,000 ms, and ticks every 1000 ms until onFinish writes 0; later recompositions don't
        // restart it.
        DisposableEffect(Unit) {
            val timer = LiveCountDownTimer(missingTime, elapsedState = elapsed)
            timer.start()
            // Returning this makes the timer cancel when the effect leaves the composition.
            TimerDisposable(timer)
        }
    } ?: run {
        // No end date: count up from the start date every second
        elapsed.value = (DateTime(System.currentTimeMillis().toDouble()) - DateTime(model.startDate)).millisecondsLong

        // The key is elapsed.value, so any change to it, including the increment below, cancels
        // this coroutine on the next recomposition and starts a new one; a start 5,000 ms ago
        // shows 5000, then 6000.
        LaunchedEffect(elapsed.value) {
            delay(1000L)
            while (true) {
                elapsed.value += 1000L
                delay(1000L)
            }
        }
    }
    // When showOnlyTimer is null, this is true only for non-anonymous check-ins; true selects the
    // text with the highlighted name.
    val anonymous = (showOnlyTimer ?: !model.isAnonymous)
    // Zero or below means the countdown finished, or the end date has already passed: an end date
    // 2,000 ms ago gives -2000.
    if (elapsed.value <= 0) {
        // Copies the running model field by field, with rating null and the pass flag false.
        Message(viewModel, SuccessCheckinModel(
            id = model.id,
            user = model.user,
            poolId = model.poolId,
            poolName = model.poolName,
            isAnonymous = model.isAnonymous,
            creationDate = model.creationDate,
            startDate = model.startDate,
            vehicle = model.vehicle,
            connector = model.connector,
            voltoraResponse = model.voltoraResponse,
            partnerResponse = model.partnerResponse,
            rating = null,
            withVoltoraPass = false
        ), false)
    } else {
        val showText =
            if (anonymous) {
                // Colors sessionName within the charging text with the theme's highlight color.
                app.drawing.TextStyles.applyStyleToMatch(
                    text = stringResource(
                        id = R.string.pooldetail_checkin_charging, sessionName
                    ),
                    match = sessionName,
                    style = SpanStyle(
                        color = LocalAppColors.current.textPalette.highlight
                    )
                )
            } else {
                TextStyles.toAnnotatedText(stringResource(R.string.charge_in_progress))
            }
        // This first banner is text-only, with no image.
        feedback2.AlertBanner.show(null, showText, false)

        // Charging duration with the animated check-in icon
        feedback2.AlertBanner.show(
            ComposeImageAnimatedJsonResource(R.raw.checkin_small),
            app.drawing.TextStyles.styledText(
                text = formatDuration(elapsed.value.toDouble(),
                    context = context, DurationStyle.FULL),
                SpanStyle(color = LocalAppColors.current.accentPalette.main, fontWeight = FontWeight.Bold)
            )

        )
    }

}
