package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.lazyColorScheme

// Stands in the image's place (sized by the image modifier) while its network image loads.
@Composable
fun ShimmerPlaceholder(modifier: Modifier) = Box(modifier.background(lazyColorScheme.current.gray.x100))
