/*
 * Composable lambda that returns the theme's primary content color, used to tint the add-photo
 * icon.
 */
package community.contribution.photo

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import theme.lazyColorScheme

internal val ThemeColorContentLambda: @Composable () -> Color =
    {
        lazyColorScheme.current.contentColors.primary
    }
