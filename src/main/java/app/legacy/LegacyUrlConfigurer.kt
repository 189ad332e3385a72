/*
 * Configures a URL builder by setting its host and forcing HTTPS. It then appends the given path
 * segments and query pairs in list order.
 */
package app.legacy

import io.ktor.http.appendPathSegments
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol

class LegacyUrlConfigurer(
    private val host: String,
    private val segmentsPath: List<String>,
    private val queries: List<Pair<String, String>>
): Function2<URLBuilder, URLBuilder, Unit> {
    override fun invoke(builder: URLBuilder, url: URLBuilder) {
        builder.host = host
        builder.protocol = URLProtocol.HTTPS

        // Adds the path segments to the URL
        builder.appendPathSegments(segmentsPath)

        queries.forEach {
            // append keeps repeated query names as separate entries instead of replacing them.
            builder.parameters.append(it.first, it.second)
        }
    }
}
