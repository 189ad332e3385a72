/*
 * Points a Ktor URL builder at the given host over HTTPS, then appends path segments and query
 * pairs in list order.
 */
package community.requests

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

public class AdditionalRequestUrlBuilder(private val host: String, private val segments: List<String>, private val queries: List<Pair<String, String>>) : (URLBuilder, URLBuilder) -> Unit {

    override fun invoke(p1: URLBuilder, p2: URLBuilder) {
        p1.host = host
        p1.protocol = URLProtocol.HTTPS
        p1.appendPathSegments(segments)
        // Appending rather than setting keeps repeated query names, so each pair appears in the
        // URL.
        for(query in queries) {
            p1.parameters.append(query.first, query.second)
        }
    }

}
