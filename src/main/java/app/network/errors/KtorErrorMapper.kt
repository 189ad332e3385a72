/*
 * Turns a thrown exception into a Serializable value for display. Connect, socket and request
 * timeouts become an hourglass alert, and an unknown host becomes a no-internet alert, both with
 * localized text. A ClientRequestException is returned unchanged. Any other ResponseException has
 * its body decoded and parsed into an error when possible. Every fallback path returns the
 * receiver itself, which works because a Throwable is Serializable.
 */
package app.network.errors

import app.api.util.decodeErrorBody
import app.api.util.parseErrorResponse
import app.result.AlertType
import app.result.ErrorResources
import app.result.IconTitleContentUserError
import app.result.Logger2 as Logger
import app.result.UnspecifiedError
import app.result.toLocalizedString
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.network.sockets.SocketTimeoutException
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.request
import java.io.Serializable
import java.net.UnknownHostException

suspend fun Throwable.asKtorError(): Serializable {
    val t = this

    if (t is ConnectTimeoutException || t is SocketTimeoutException || t is HttpRequestTimeoutException) {
        return IconTitleContentUserError(
            cause = t,
            icon = AlertType.Hourglass,
            title = ErrorResources.timeout.toLocalizedString(),
            content = ErrorResources.tryAgainLater.toLocalizedString(),
        )
    }

    if (t is UnknownHostException) {
        return IconTitleContentUserError(
            cause = t,
            icon = AlertType.WifiOff,
            title = ErrorResources.ohNo.toLocalizedString(),
            content = ErrorResources.noInternet.toLocalizedString(),
        )
    }

    // ClientRequestException is a subtype of ResponseException, so this check must come first or
    // these exceptions would go through the body decoding below.
    if (t is ClientRequestException) {
        return t
    }

    if (t is ResponseException) {
        // If decoding throws or yields null, the original exception is returned.
        val json = try { decodeErrorBody(t)
        } catch (e: Exception) { return t } ?: return t
        try {
            Logger.logDebug(json.toString(), "KTOR")

            var jsonError = parseErrorResponse(json)
            // A non-null parse result is returned; otherwise the result is an UnspecifiedError
            // with no details.
            if (jsonError != null) return jsonError
            val status = t.response.status.value
            val url = t.response.request.url.toString()
            val bodyText = decodeErrorBody(t).toString()
            return UnspecifiedError()
        } catch (e : Exception) {
            return t
        }
    }

    return t
}
