package app.result

/** File format asked of the server for icons and map images. */
enum class ImageFormat { SVG }
