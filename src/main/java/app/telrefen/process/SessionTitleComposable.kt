/*
 * Chooses the bold size-27 headline for a session screen. The isClosing flag is checked before the
 * session type and forces the closing message. Otherwise the session's concrete type, plus
 * isInUnknownState for the two waiting types, selects a string resource. Red main colour marks
 * failures and unknown states, and gray main is used for everything else. Strings resolve through
 * the stored context and colours through the theme during composition.
 */
package app.telrefen.process

import android.app.Application
import androidx.compose.runtime.Composable
import com.norvirio.android.R
import app.ui2.TextSizes
import app.drawing.styledText
import app.theme.Shields
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import app.charging.model.TelreFenChargingModel
import app.charging.model.TelreFenFailedModel
import app.charging.model.TelreFenManuallyClosedModel
import app.charging.model.TelreFenModel
import app.charging.model.TelreFenStoppedModel
import app.charging.model.TelreFenWaitingStartModel
import app.charging.model.TelreFenWaitingStationModel
import text.StatusCodes.getString
import androidx.compose.ui.text.font.FontWeight

/**
 * isClosing is supplied separately from the session, so the caller decides when the closing
 * headline overrides the session state.
 */
internal class SessionTitleComposable(
    private val isClosing: Boolean,
    private val context: Application,
    private val session: TelreFenModel,
) {
    /**
     * Every branch uses textSize27 and bold weight; only the string and the red or gray main
     * colour vary.
     */
    @Composable
    operator fun invoke(): AnnotatedString {
        // Any TelreFenModel subtype not listed here throws at composition time, so a new
        // subtype needs its own branch.
        return when {
            // Because this test comes first, an isClosing value of true hides every session type.
            // An unlisted subtype then also gets the closing text instead of reaching the throwing
            // else.
            isClosing -> {
                // If closing, show the closing message
                styledText(
                    content = getString(context, R.string.closing_in_progress),
                    style = SpanStyle(
                        Shields.lazyColorScheme.current.gray.main,
                        TextSizes.textSize27,
                        FontWeight.Bold,
                    ),
                )
            }

            // The smart cast on session allows reading isInUnknownState; an unknown state swaps
            // the waiting text for a red connection-trouble message.
            session is TelreFenWaitingStationModel -> {
                when {
                    session.isInUnknownState -> styledText(
                        content = getString(context, R.string.generic_connection_trouble),
                        style = SpanStyle(
                            Shields.lazyColorScheme.current.red.main,
                            TextSizes.textSize27,
                            FontWeight.Bold,
                        ),
                    )

                    else -> styledText(
                        content = getString(context, R.string.remote_charge_waiting),
                        style = SpanStyle(
                            Shields.lazyColorScheme.current.gray.main,
                            TextSizes.textSize27,
                            FontWeight.Bold,
                        ),
                    )
                }
            }

            // Charging always shows the same gray headline; unlike the subtitle, there is no pool
            // or state check here.
            session is TelreFenChargingModel -> {
                styledText(
                    content = getString(context, R.string.charge_in_progress),
                    style = SpanStyle(
                        Shields.lazyColorScheme.current.gray.main,
                        TextSizes.textSize27,
                        FontWeight.Bold,
                    ),
                )
            }

            // Failed is the only session type shown in red without an unknown-state check.
            session is TelreFenFailedModel -> {
                styledText(
                    content = getString(context, R.string.remote_charge_stopped),
                    style = SpanStyle(
                        Shields.lazyColorScheme.current.red.main,
                        TextSizes.textSize27,
                        FontWeight.Bold,
                    ),
                )
            }

            // Mirrors the waiting-for-station branch and differs only in the gray text, which
            // reads waiting_for_data.
            session is TelreFenWaitingStartModel -> {
                when {
                    session.isInUnknownState -> styledText(
                        content = getString(context, R.string.generic_connection_trouble),
                        style = SpanStyle(
                            Shields.lazyColorScheme.current.red.main,
                            TextSizes.textSize27,
                            FontWeight.Bold,
                        ),
                    )

                    else -> styledText(
                        content = getString(context, R.string.waiting_for_data),
                        style = SpanStyle(
                            Shields.lazyColorScheme.current.gray.main,
                            TextSizes.textSize27,
                            FontWeight.Bold,
                        ),
                    )
                }
            }

            // Stopped and manually closed sessions show the same closing_in_progress text and
            // style as the isClosing branch, so the two cases look identical.
            session is TelreFenStoppedModel || session is TelreFenManuallyClosedModel -> {
                styledText(
                    content = getString(context, R.string.closing_in_progress),
                    style = SpanStyle(
                        Shields.lazyColorScheme.current.gray.main,
                        TextSizes.textSize27,
                        FontWeight.Bold,
                    ),
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
