/*
 * Holds a host, path segments and query pairs. When invoked, it writes them and the HTTPS scheme
 * into the first URLBuilder and ignores the second.
 */
package community.requests

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

class RequestUrlBuilder(
  private val host: String,
  private val segments: List<String>,
  private val queries: List<Pair<String, String>>,
): (URLBuilder, URLBuilder) -> Unit {
  override fun invoke(builder: URLBuilder, unused: URLBuilder) {
    builder.apply {
      this.host = this@RequestUrlBuilder.host
      protocol = URLProtocol.HTTPS
      appendPathSegments(segments)
      for (query in queries) {
        parameters.append(query.first, query.second)
      }
    }
  }
}
