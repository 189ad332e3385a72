package community.requests

import io.ktor.http.appendPathSegments
import v10.g1_2
import io.ktor.http.URLProtocol

class OtherRequestUrlBuilder(
    private val host: String,
    private val path: List<String>,
    private val queries: List<kotlin.Pair<String, String>>

) : (g1_2, g1_2) -> Unit {
    /**
     * Only receiver is used; builder is ignored.
     */
    override operator fun invoke(receiver: g1_2, builder: g1_2) {
        with(receiver) {
            d(host)
            // Host and scheme are set before the path segments and queries.
            e(URLProtocol.HTTPS)

            appendPathSegments(path)

            queries.forEach {
                // Queries are appended in list order, and a repeated key adds another value.
                j.b(it.first, it.second)
            }
        }
    }
}
