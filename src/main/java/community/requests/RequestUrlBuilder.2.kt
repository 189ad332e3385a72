package community.requests

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

/**
 * Used as the url block: it fills only the first builder, forces HTTPS, and appends segments after
 * any existing path.
 */
public class RequestUrlBuilder(private val host: String, private val segments: List<String>, private val queries: List<Pair<String, String>>) : (URLBuilder, URLBuilder) -> Unit {

    override fun invoke(p1: URLBuilder, p2: URLBuilder) {
        p1.host = host
        p1.protocol = URLProtocol.HTTPS
        p1.appendPathSegments(segments)
        for(query in queries) {
            // Pairs are appended, not set, so repeated keys produce repeated query parameters in
            // list order.
            p1.parameters.append(query.first, query.second)
        }
    }

}
