/*
 * Fills the receiver URLBuilder with the given host, forces HTTPS, appends the path segments, then
 * appends each query pair in list order, keeping duplicate keys.
 */
package app.legacy

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

class RequestUrlBuilderAlt(
        private val host: String,
        private val segmentsPath: List<String>,
        private val queries: List<Pair<String, String>>
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(receiver: URLBuilder, it: URLBuilder) = with(receiver) {
        this.host = this@RequestUrlBuilderAlt.host
        protocol = URLProtocol.HTTPS
        appendPathSegments(segmentsPath)
        queries.forEach { parameters.append(it.first, it.second) }
    }
}
