package app.drawing

/**
 * A page for `WebContentView`: the address it loads.
 */
data class WebContent(val url: String)
