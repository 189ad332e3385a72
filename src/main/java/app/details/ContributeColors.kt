package app.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.LocalAppTheme

/** The contribute button of the actions sheet: white text on the theme's dark primary blue. */
val ContributeTextColor: @Composable () -> Color = { Color.White }
val ContributeBackgroundColor: @Composable () -> Color = { LocalAppTheme.current.primary.blue.dark.color }
val ContributeAccentColor: @Composable () -> Color = { LocalAppTheme.current.primary.blue.dark.color }

/** The copy-address icon, tinted like the sheet's other icons. */
val DuplicateIconTint: @Composable () -> Color = { LocalAppTheme.current.icon.main }
