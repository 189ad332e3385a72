package theme

import app.theme.ColorSchemeFactory

/** The theme's colour scheme local, under the names the files of this package import. */
val LocalColorScheme get() = ColorSchemeFactory.lazyColorScheme
val lazyColorScheme get() = ColorSchemeFactory.lazyColorScheme
