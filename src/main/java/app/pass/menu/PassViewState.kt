/*
 * Describes a pass menu card and the tints it may use. Each tint is a composable lambda that reads
 * the current color scheme, so it can only be called during composition.
 */
package app.pass.menu

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.compose.image.ComposeImageResourceColored
import app.theme.ColorSchemeFactory

/** A card of the pass menu: a title with its icons, optional extra icons and a background tint. */
data class PassViewState(
    val title: String,
    val icons: List<ComposeImageResourceColored>,
    val allowDismissal: Boolean = false,
    val extras: List<ComposeImageResourceColored> = emptyList(),
    val style: (@Composable () -> Color)? = null,
)

/**
 * RegisterType and SupportIcon read the same gray, and ChargeModel and AlertIcon read the same
 * red, but each is its own value, so they can be changed one at a time.
 */
val RegisterType: @Composable () -> Color = { ColorSchemeFactory.lazyColorScheme.current.gray.icon }
val ChargeModel: @Composable () -> Color = { ColorSchemeFactory.lazyColorScheme.current.red.main }
val SupportIcon: @Composable () -> Color = { ColorSchemeFactory.lazyColorScheme.current.gray.icon }
val AlertIcon: @Composable () -> Color = { ColorSchemeFactory.lazyColorScheme.current.red.main }
val CreditIcon: @Composable () -> Color = { ColorSchemeFactory.lazyColorScheme.current.green.main }
val BalanceStyle: @Composable () -> Color = { ColorSchemeFactory.lazyColorScheme.current.green.x500 }
