package app.legacy

import io.ktor.http.appendPathSegments
import v10.g1_2
import io.ktor.http.URLProtocol

internal class LegacyRequestUrlBuilder(
    private val host: String,
    private val segments: List<String>,
    private val queries: List<Pair<String, String>>,
) : Function2<g1_2, g1_2, Unit> {

    // Fills the URL from the request's host, path segments and queries.
    override fun invoke(url: g1_2, current: g1_2) {
        url.d(host)
        url.e(URLProtocol.HTTPS)
        url.appendPathSegments(segments)
        // Queries are appended in list order, and a repeated key is added again rather than
        // replaced.
        queries.forEach { url.j.b(it.first, it.second) }
    }

}
