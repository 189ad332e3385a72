/*
 * Applies the HTTPS scheme, a host, path segments and query pairs to a URLBuilder, the same steps
 * the request classes perform inline.
 */
package api.vehicly.request

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

class VehicleRequestUrlBuilder(
    private val host: String,
    private val segmentsPath: List<String>,
    private val queries: List<Pair<String, String>>
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(urlBuilder: URLBuilder, current: URLBuilder) {
        urlBuilder.apply {
            host = this@VehicleRequestUrlBuilder.host
            protocol = URLProtocol.HTTPS
            appendPathSegments(segmentsPath)
            // Pairs are appended, so duplicate names produce repeated parameters.
            queries.forEach { (name, value) -> parameters.append(name, value) }
        }

    }
}
