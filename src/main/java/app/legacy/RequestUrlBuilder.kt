/*
 * Fills a URLBuilder with host, HTTPS scheme, path segments and query pairs for
 * HttpRequestBuilder.url; only the first argument is used.
 */
package app.legacy

import io.ktor.http.appendPathSegments
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol

class RequestUrlBuilder(
    private val host: String,
    private val segmentsPath: List<String>,
    private val queries: List<Pair<String, String>>
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(urlBuilder: URLBuilder, requestUrlBuilder: URLBuilder) {
        urlBuilder.apply {
            host = this@RequestUrlBuilder.host
            protocol = URLProtocol.HTTPS
            appendPathSegments(segmentsPath)
            // Queries are appended, so a repeated name yields repeated parameters, e.g. a=1&a=2.
            for ((queryName, queryValue) in queries) {
                parameters.append(queryName, queryValue)
            }
        }
    }

}
