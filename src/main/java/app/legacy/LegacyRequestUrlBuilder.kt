/*
 * Writes the request's host, path segments and query pairs into a Ktor URL builder, always over
 * HTTPS.
 */
package app.legacy

import io.ktor.http.appendPathSegments
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol

internal class LegacyRequestUrlBuilder(
    private val host: String,
    private val segments: List<String>,
    private val queries: List<Pair<String, String>>,
) : Function2<URLBuilder, URLBuilder, Unit> {

    // Fills the URL from the request's host, path segments and queries.
    override fun invoke(url: URLBuilder, current: URLBuilder) {
        url.host = host
        // HTTPS is set regardless of the request.
        url.protocol = URLProtocol.HTTPS
        url.appendPathSegments(segments)
        // Repeated names are appended, so ("id","1") and ("id","2") give id=1&id=2.
        queries.forEach { url.parameters.append(it.first, it.second) }
    }

}
