package app.json

import app.compose.image.ComposeImage
import app.compose.image.UrlIllustration
import app.model.ConnectorType
import app.result.ImageFormat

/** The icon of a connector type, named by its slug as the pool models name it. */
object JsonFieldReader {
    fun imageOf(type: ConnectorType): ComposeImage = UrlIllustration(type.getName(ImageFormat.SVG), null)
}
