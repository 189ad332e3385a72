/*
 * Fills a URLBuilder with a fixed host, HTTPS, path segments and query pairs.
 */
package charges.api

import io.ktor.http.appendPathSegments
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol

class OtherChargesUrlBuilder(
    private val host: String,
    private val segments: List<String>,
    private val queries: List<Pair<String, String>>
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(urlBuilder: URLBuilder, url: URLBuilder) {
        urlBuilder.host = host
        urlBuilder.protocol = URLProtocol.HTTPS
        urlBuilder.appendPathSegments(segments)
        // Query pairs are appended in order, so parameters already on the builder stay and
        // repeated keys all appear.
        queries.forEach {
            urlBuilder.parameters.append(it.first, it.second)
        }
    }
}
