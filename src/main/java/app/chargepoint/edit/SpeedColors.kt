package app.chargepoint.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.LocalColorScheme

/** Content of the accelerated-speed button when selected. */
internal val LightSurfaceColor: @Composable () -> Color = { LocalColorScheme.current.white.shade100 }

/** Background of the accelerated-speed button when not selected. */
internal val PrimaryTextColor: @Composable () -> Color = { Color.Unspecified }

/** Content of the accelerated-speed button when not selected. */
internal val PrimaryIconColor: @Composable () -> Color = { LocalColorScheme.current.gray.shade600 }

/** Background of the fast-speed button when selected. */
internal val ElevatedTextColor: @Composable () -> Color = { LocalColorScheme.current.orange.x500 }
