/*
 * Configures a URLBuilder for HTTPS with the stored host, path segments and query pairs; invoke
 * writes into its first argument.
 */
package api.planner

import io.ktor.http.appendPathSegments
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol

internal class ExtraRoutesUrlSetup(
        private val host: String,
        private val segmentsPath: List<String>,
        private val queries: List<Pair<String,String>>
) : (URLBuilder, URLBuilder) -> Unit {
    /**
     * Queries are appended, so duplicate names keep every value.
     */
    override fun invoke(requestBuilder: URLBuilder, urlBuilder: URLBuilder) {
        requestBuilder.apply {
            this.host = this@ExtraRoutesUrlSetup.host
            protocol = URLProtocol.HTTPS
            appendPathSegments(segmentsPath)
            queries.forEach { parameters.append(it.first,it.second) }
        }
    }
}
