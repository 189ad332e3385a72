/*
 * Turns app data into display values: a chapter into the absolute path of its cached SVG picture,
 * named by picture id and screen density (for example "12-2.0"), a connector DTO into a Connector,
 * and a text into a snackbar message for a target.
 */
package app.route4

import app.charge.Connector
import app.core2.AppGlobals
import app.drawing.PictureFiles
import app.messages.SnackbarMessage
import app.model.Chapter
import app.model.ConnectorType
import app.parsing.parseConnectorType
import app.remote.ConnectorDto
import app.result.ImageFormat
import app.result.toLocalizedString
import app.snackbar.SnackbarTarget

// Helpers that stood in RouteHelpers.kt; nothing calls them and the types they name are not in the tree.

fun Chapter.getCachedSvgPath(): String? =
    PictureFiles.getCachedPictureFile(
        application = AppGlobals.application,
        name = "${this.pictureId()}-${AppGlobals.application.resources.displayMetrics.density}",
        ImageFormat.SVG,
    )?.absolutePath

fun ConnectorDto.toPlaceMarker(): Connector {
    // When the type string does not parse, or parses to an entry without a title, the unknown
    // title is localized instead.
    val type = (parseConnectorType(this.type)?.title ?: ConnectorType.unknownTitle).toLocalizedString()
    return Connector(type, this.power, this.iconUrl, com.google.android.gms.internal.measurement.z0_2.f(this.currentType))
}

/**
 * The function's result is whatever v22.v returns, since its body is that single call.
 */
fun SnackbarTarget.showSnackbar(message: String) =
    com.google.android.gms.internal.ads.v22.v(
        this,
        SnackbarMessage(3, message),
        com.google.android.gms.internal.ads.v50_2.f,
    )
