package app.design

/** The theme's colour scheme local, sizes and shapes, under the names the files of this package import. */
val LocalAppTheme get() = app.theme.ColorSchemeFactory.lazyColorScheme
typealias FontSizes = app.ui2.TextSizes
typealias AppShapes = app.ui2.AppShapes
typealias FontFamilies = app.ui2.Fonts
