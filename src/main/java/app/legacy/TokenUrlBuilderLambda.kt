/*
 * Sets a URL builder to HTTPS with the stored host, then appends the stored path segments and
 * every query pair; createAuthenticatedTokenCoroutine passes it to url as the builder block.
 */
package app.legacy

import io.ktor.http.appendPathSegments
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol

internal class TokenUrlBuilderLambda(private val host: String, private val segmentsPath: List<String>, private val queries: List<Pair<String, String>>) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(urlBuilder: URLBuilder, baseUrlBuilder: URLBuilder) {
        urlBuilder.host = host
        urlBuilder.protocol = URLProtocol.HTTPS
        urlBuilder.appendPathSegments(segmentsPath)
        queries.forEach {
            urlBuilder.parameters.append(name = it.first, value = it.second)
        }
    }
}
