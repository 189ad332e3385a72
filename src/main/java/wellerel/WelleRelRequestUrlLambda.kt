/*
 * Fills a URL builder with HTTPS, a host, path segments and query pairs, the same steps the token
 * requests apply inline.
 */
package wellerel

import io.ktor.http.appendPathSegments
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol

class WelleRelRequestUrlLambda(
    private val host: String,
    private val segments: List<String>,
    private val queries: List<Pair<String, String>>,
) : (URLBuilder, URLBuilder) -> Unit {
    /**
     * Only the first builder is changed, and the second is ignored.
     */
    override fun invoke(p1: URLBuilder, p2: URLBuilder) {
        p1.apply {
            this.host = this@WelleRelRequestUrlLambda.host
            protocol = URLProtocol.HTTPS
            appendPathSegments(segments)

            queries.forEach { (k, v) -> parameters.append(k, v) }
        }
    }
}
