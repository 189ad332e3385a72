package common

/** The body font and size under the names the files of this package import. */
val interFamily get() = app.ui2.Typography.interFamily
val textSize15 get() = app.ui2.TextSizes.textSize15
