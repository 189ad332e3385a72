package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory
import app.theme.lazyColorScheme
import kotlinx.coroutines.flow.StateFlow

/** The value of a view model's state, read in composition so that a new value recomposes. */
@Composable
fun <T> StateFlow<T>.lcScope(): State<T> = collectAsState()

/** The colour a sheet's content surface takes. */
class SurfaceColorScheme(val color: @Composable () -> Color)

/** The content surface's usual background. */
val DefaultColorScheme = SurfaceColorScheme { lazyColorScheme.current.colors().surface.background.color }

/** The content surface's background while its content is loading. */
val HighlightedColorScheme = SurfaceColorScheme { ColorSchemeFactory.lazyColorScheme.current.gray.light }

/** A sheet with no dismiss action of its own: a tap outside does not hide it. */
@Composable
fun BottomSheetOverlay(content: @Composable () -> Unit) = BottomSheetOverlay(clickOutsideHides = false, onDismissed = {}, content = content)
