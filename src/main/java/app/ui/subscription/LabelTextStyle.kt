/*
 * Composable lambda returning the current color scheme's gray text style.
 */
package app.ui.subscription

import androidx.compose.runtime.Composable
import app.theme.lazyColorScheme

internal val LabelTextStyle = @Composable { lazyColorScheme.current.gray.textStyle }
