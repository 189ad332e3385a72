package app.legacy

import io.ktor.http.appendPathSegments
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol

class RequestUrlBuilder(
  private val host: String,
  private val segmentsPath: List<String>,
  private val queries: List<Pair<String, String>>,
) : Function2<URLBuilder, URLBuilder, Unit> {
  /**
   * Host first, then path segments, then each query pair in list order; duplicate query names are
   * all appended.
   */
  override fun invoke(urlBuilder: URLBuilder, plugin: URLBuilder) {
    urlBuilder.apply {
      d(host)
      e(URLProtocol.HTTPS)

      appendPathSegments(segmentsPath)

      queries.forEach { param ->
        j.b(param.first, param.second)
      }
    }
  }
}
