package app.telrefen.process

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.lazyColorScheme

/** The tints of the remote charge screen: amber while waiting, green while charging, red to stop. */
internal val WaitingStartPinColor: @Composable () -> Color = { lazyColorScheme.current.amber.main }
internal val ChargingPinColor: @Composable () -> Color = { lazyColorScheme.current.green.main }
internal val ChargingClockIconColor: @Composable () -> Color = { lazyColorScheme.current.green.main }
internal val ChargingLightningIconColor: @Composable () -> Color = { lazyColorScheme.current.green.main }
internal val StopButtonContentColor: @Composable () -> Color = { lazyColorScheme.current.white.permanentWhite }
internal val StopButtonBackgroundColor: @Composable () -> Color = { lazyColorScheme.current.red.main }
