package theme

import app.theme.ColorSchemeFactory

/** The theme's colour scheme local, fonts and sizes, under the names the files of this package import. */
val LocalColorScheme get() = ColorSchemeFactory.lazyColorScheme
val lazyColorScheme get() = ColorSchemeFactory.lazyColorScheme
val LocalAppTheme get() = ColorSchemeFactory.lazyColorScheme
typealias Fonts = app.ui2.Fonts
typealias TextSizes = app.ui2.TextSizes
typealias FontSizes = app.ui2.TextSizes
val appFontFamily get() = app.ui2.Typography.interFamily
val defaultFontFamily get() = app.ui2.Typography.interFamily
val LocalTheme get() = ColorSchemeFactory.lazyColorScheme
val LocalColors get() = ColorSchemeFactory.lazyColorScheme
typealias ThemeIllustration = app.theme.IllustrationType
typealias Illustration = app.theme.IllustrationType
