package app.legacy

import io.ktor.http.appendPathSegments
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol

internal class RequestUrlBuilder(
    private val host: String,
    private val segmentsPath: List<String>,
    private val queries: List<Pair<String, String>>,
) :
    (URLBuilder, URLBuilder) -> Unit {

    /**
     * Only builder is written; the second URLBuilder argument is not read.
     */
    override fun invoke(builder: URLBuilder, url: URLBuilder) {
        builder.host = host
        builder.protocol = URLProtocol.HTTPS
        builder.appendPathSegments(segmentsPath)
        // Queries are appended in order, so duplicate keys are all kept.
        queries.forEach { builder.parameters.append(it.first, it.second) }
    }
}
