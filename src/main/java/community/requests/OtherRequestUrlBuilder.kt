/*
 * Fills a Ktor URLBuilder for outgoing requests: it sets the host, forces HTTPS, appends the path
 * segments, then appends each query pair.
 */
package community.requests

import io.ktor.http.appendPathSegments
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol

class OtherRequestUrlBuilder(
    private val host: String,
    private val path: List<String>,
    private val queries: List<kotlin.Pair<String, String>>

) : (URLBuilder, URLBuilder) -> Unit {
    override operator fun invoke(receiver: URLBuilder, builder: URLBuilder) {
        with(receiver) {
            this.host = this@OtherRequestUrlBuilder.host
            protocol = URLProtocol.HTTPS

            // Segments are appended after any path already present in the builder.
            appendPathSegments(path)

            queries.forEach {
                parameters.append(it.first, it.second)
            }
        }
    }
}
