package app.compose.image

/** An image to draw, under the name the station editor's connector card gives it. */
typealias Picture = ComposeImage
