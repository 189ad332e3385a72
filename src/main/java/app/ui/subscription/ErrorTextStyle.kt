/*
 * Composable lambda returning the current color scheme's amber accent text style.
 */
package app.ui.subscription

import androidx.compose.runtime.Composable
import app.theme.lazyColorScheme

internal val ErrorTextStyle = @Composable { lazyColorScheme.current.amber.accentTextStyle }
