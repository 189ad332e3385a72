/*
 * Fills a Ktor URLBuilder with HTTPS, a fixed host, appended path segments and query pairs.
 */
package app.legacy

import io.ktor.http.appendPathSegments
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol

class ContributionsUrlBuilder(
    private val host: String,
    private val segments: List<String>,
    private val queries: List<Pair<String, String>>
) : (URLBuilder, URLBuilder) -> Unit {

    /**
     * Only url is written, since Ktor passes the same builder as both arguments; pairs (k,1) and
     * (k,2) give k=1&k=2.
     */
    override fun invoke(url: URLBuilder, it: URLBuilder) {
        url.host = host
        url.protocol = URLProtocol.HTTPS
        url.appendPathSegments(segments)
        queries.forEach {
            url.parameters.append(it.first, it.second)
        }
    }
}
