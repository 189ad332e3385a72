/*
 * Picks the subtitle text and SpanStyle for a session from its concrete type and, for the two
 * waiting types, from its isInUnknownState flag. Unknown states and failures show red size-13
 * medium text. Waiting-for-station and charging sessions show the pool's name and address in gray
 * when a pool is set. The other types show the operator-not-sending-data text. Strings come from
 * the stored context and colours from the theme during composition. An unlisted subtype throws
 * NoWhenBranchMatchedException.
 */
package app.telrefen.process

import android.app.Application
import androidx.compose.runtime.Composable
import com.norvirio.android.R
import app.ui2.TextSizes
import app.drawing.emptyText
import app.drawing.plainText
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
 * Holds the session and the Application used to resolve string resources; both are fixed at
 * construction, so the subtitle always reflects the session this instance was built with.
 */
internal class SessionSubtitleComposable(
    private val session: TelreFenModel,
    private val context: Application,
) {
    /**
     * Must run inside composition because every branch that styles text reads
     * Shields.lazyColorScheme.current; the getString lookups use the stored context rather than a
     * composition local.
     */
    @Composable
    operator fun invoke(): AnnotatedString {
        return when {
            // The is-checks smart-cast the private val session, which lets the branches read
            // isInUnknownState and pool without explicit casts.
            session is TelreFenWaitingStationModel -> {
                when {
                    // An unknown state wins over pool data: the red unknown-state text is shown
                    // even when a pool is set.
                    session.isInUnknownState -> {
                        styledText(
                            content = getString(context, R.string.remote_charge_state_unknown),
                            style = SpanStyle(
                                Shields.lazyColorScheme.current.red.slider,
                                TextSizes.textSize13,
                                FontWeight.Medium,
                            ),
                        )
                    }

                    else -> {
                        // With a pool named A at address B the text is "A - B". With no pool this
                        // branch falls back to plainText(""), whereas the charging branch uses
                        // emptyText.
                        session.pool?.let { pool ->
                            styledText(
                                content = pool.name + " - " + pool.address,
                                style = SpanStyle(
                                    Shields.lazyColorScheme.current.gray.ruler,
                                    TextSizes.textSize13,
                                    FontWeight.Medium,
                                ),
                            )
                        } ?: plainText("")
                    }
                }
            }

            session is TelreFenWaitingStartModel -> {
                when {
                    // Same red size-13 medium styling as the waiting-for-station unknown case, so
                    // both waiting states look identical when their state is unknown.
                    session.isInUnknownState -> {
                        styledText(
                            content = getString(context, R.string.remote_charge_state_unknown),
                            style = SpanStyle(
                                Shields.lazyColorScheme.current.red.slider,
                                TextSizes.textSize13,
                                FontWeight.Medium,
                            ),
                        )
                    }

                    else -> {
                        // Only the colour is given here, so size and weight stay at the SpanStyle
                        // defaults instead of textSize13.
                        styledText(
                            content = getString(
                                context,
                                R.string.operator_not_sending_data_yet,
                            ),
                            style = SpanStyle(Shields.lazyColorScheme.current.gray.icon),
                        )
                    }
                }
            }

            session is TelreFenChargingModel -> {
                // Charging sessions get no unknown-state check here; only the presence of a pool
                // decides between the name-address line and emptyText.
                session.pool?.let { pool ->
                    styledText(
                        content = pool.name + " - " + pool.address,
                        style = SpanStyle(
                            Shields.lazyColorScheme.current.gray.ruler,
                            TextSizes.textSize13,
                            FontWeight.Medium,
                        ),
                    )
                } ?: emptyText
            }

            // Failed sessions always get the red problem text, whatever their pool or other fields
            // hold.
            session is TelreFenFailedModel -> {
                styledText(
                    content = getString(context, R.string.remote_charge_subtitle_problem),
                    style = SpanStyle(
                        Shields.lazyColorScheme.current.red.slider,
                        TextSizes.textSize13,
                        FontWeight.Medium,
                    ),
                )
            }

            // Stopped and manually closed sessions reuse the operator-not-sending-data text and
            // the default-size gray icon styling of the waiting-start case.
            session is TelreFenStoppedModel ||
                session is TelreFenManuallyClosedModel -> {
                    styledText(
                        content = getString(context, R.string.operator_not_sending_data_yet),
                        style = SpanStyle(Shields.lazyColorScheme.current.gray.icon),
                    )
                }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
