package app.ui.icons

/** A drawable resource tinted by a colour read when it is drawn. */
typealias DrawableIcon = app.compose.image.ComposeImageResourceColored
