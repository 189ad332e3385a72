package community.requests

import io.ktor.http.appendPathSegments
import io.ktor.http.URLBuilder as UrlBuilder
import io.ktor.http.URLProtocol as UrlProtocol

// Sets the host and protocol, then appends the path segments and the query parameters.
class CommunityRequestUrlBuilder(
    private val host: String,
    private val segmentsPath: List<String>,
    private val queries: List<Pair<String, String>>
) : (UrlBuilder, UrlBuilder) -> Unit {
    /**
     * Only the first builder is written to; the second is accepted to fit the function type and is
     * left unchanged.
     */
    override fun invoke(request: UrlBuilder, call: UrlBuilder) {
        request.host = host
        request.protocol = UrlProtocol.HTTPS

        request.appendPathSegments(segmentsPath)

        // Repeated keys are appended, not replaced, so each pair in order reaches the query
        // string.
        for ((key, value) in queries) {
            request.parameters.append(key, value)
        }
    }
}
