package app.legacy

import io.ktor.http.appendPathSegments
import v10.g1_2
import io.ktor.http.URLProtocol

/**
 * Fills the URL with the host, a fixed protocol value, the path segments, then each query pair in
 * list order.
 */
class RequestUrlBuilder(
    private val host: String,
    private val segments: List<String>,
    private val queries: List<Pair<String, String>>
) : (g1_2, g1_2) -> Unit {

    override fun invoke(url: g1_2, it: g1_2) {
        url.d(host)
        url.e(URLProtocol.HTTPS)
        url.appendPathSegments(segments)
        queries.forEach {
            // Each pair is appended, so a repeated query name stays as several values.
            url.j.b(it.first, it.second)
        }
    }
}
