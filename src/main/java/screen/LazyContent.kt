package screen

import androidx.compose.runtime.Composable

/** Holds a screen's content, built on first read so what it reads (e.g. the view model) is resolved then. */
fun lazyContent(content: @Composable () -> Unit): Lazy<@Composable () -> Unit> = lazy { content }
