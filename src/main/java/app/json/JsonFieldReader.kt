package app.json

import app.compose.image.ComposeImage
import app.compose.image.UrlIllustration
import app.model.ConnectorType
import app.result.ImageFormat
import org.json.JSONObject

/** The icon of a connector type, named by its slug as the pool models name it. */
object JsonFieldReader {
    /** The text under [key], or null when it is missing, null or empty. */
    fun readString(key: String, json: JSONObject): String? = json.optString(key).takeUnless { json.isNull(key) || it.isEmpty() }

    fun imageOf(type: ConnectorType): ComposeImage = UrlIllustration(type.getName(ImageFormat.SVG), null)
}
