package community.requests

import io.ktor.http.appendPathSegments
import v10.g1_2
import io.ktor.http.URLProtocol

class RequestUrlBuilder(
    private val host: String,
    private val segments: List<String>,
    private val queries: List<Pair<String, String>>
) : (g1_2, g1_2) -> Unit {
    /**
     * Host is set before the path segments and queries are applied.
     */
    override fun invoke(urlBuilder: g1_2, it: g1_2) {
        urlBuilder.d(host)
        urlBuilder.e(URLProtocol.HTTPS)
        urlBuilder.appendPathSegments(segments)
        // Queries are added in list order; duplicate keys are each added.
        queries.forEach { (key, value) -> urlBuilder.j.b(key, value) }
    }
}
