package planner

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

/** Map top-bar icon and label colors: light over a shown route, the theme's own colors otherwise. */
val MapStyleLightIcon: @Composable () -> Color? = { Color.White }
val MapStyleLightLabel: @Composable () -> Color? = { Color.White }
val MapStyleDarkIcon: @Composable () -> Color? = { ColorSchemeFactory.lazyColorScheme.current.button.icon.text.color }
val MapStyleDarkLabel: @Composable () -> Color? = { ColorSchemeFactory.lazyColorScheme.current.container.content.title.value }
