package app.typography

/** The app's text sizes under the name the files of this package import. */
typealias AppTextSizes = app.ui2.TextSizes
