/*
 * Three URL-builder functions share one body: each holds a host, path segments and query pairs,
 * and when Ktor's url block runs it points the builder at that host over HTTPS, adds the segments
 * after any existing path and appends the queries in list order. The request classes pass one of
 * them to HttpRequestBuilder.url.
 */
package community.requests

import io.ktor.http.appendPathSegments
import io.ktor.http.URLBuilder as UrlBuilder
import io.ktor.http.URLProtocol as UrlProtocol

// Sets the host and protocol, then appends the path segments and the query parameters.
class UpdatePasswordUrlBuilder(
    private val host: String,
    private val segmentsPath: List<String>,
    private val queries: List<Pair<String, String>>
) : (UrlBuilder, UrlBuilder) -> Unit {
    /**
     * Only the first builder is changed; the second argument is never read.
     */
    override fun invoke(request: UrlBuilder, call: UrlBuilder) {
        request.host = host
        request.protocol = UrlProtocol.HTTPS

        request.appendPathSegments(segmentsPath)

        for ((key, value) in queries) {
            // append keeps repeats, so pairs (id,1) and (id,2) yield ?id=1&id=2 rather than a
            // single id.
            request.parameters.append(key, value)
        }
    }
}

/**
 * Same steps as UpdatePasswordUrlBuilder; only the type differs.
 */
class DeleteUrlBuilder(
    private val host: String,
    private val segmentsPath: List<String>,
    private val queries: List<Pair<String, String>>
) : (UrlBuilder, UrlBuilder) -> Unit {
    override fun invoke(request: UrlBuilder, call: UrlBuilder) {
        request.host = host
        request.protocol = UrlProtocol.HTTPS

        request.appendPathSegments(segmentsPath)

        for ((key, value) in queries) {
            request.parameters.append(key, value)
        }
    }
}

class ForgotPasswordUrlBuilder(
    private val host: String,
    private val segmentsPath: List<String>,
    private val queries: List<Pair<String, String>>
) : (UrlBuilder, UrlBuilder) -> Unit {
    override fun invoke(request: UrlBuilder, call: UrlBuilder) {
        request.host = host
        request.protocol = UrlProtocol.HTTPS

        request.appendPathSegments(segmentsPath)

        for ((key, value) in queries) {
            request.parameters.append(key, value)
        }
    }
}
