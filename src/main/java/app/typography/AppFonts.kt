package app.typography

/** The app's font families under the name the files of this package import. */
typealias AppFonts = app.ui2.Fonts
