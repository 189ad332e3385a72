package app.ui

import app.theme.lazyColorScheme

/**
 * Returns the same gray icon color as the content color provider.
 */
val surfaceColorProvider: ContentColorProvider = {
    lazyColorScheme.current.gray.icon
}
