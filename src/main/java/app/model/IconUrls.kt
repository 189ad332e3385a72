package app.model

import app.result.ImageFormat

/** The icon file name with the extension of the given format, e.g. "pin.svg". */
fun String.addImageFormatExtension(format: ImageFormat) = "$this.${format.name.lowercase()}"
