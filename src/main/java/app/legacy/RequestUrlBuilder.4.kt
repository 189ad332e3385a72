package app.legacy

import com.google.android.gms.internal.ads.nu2
import io.ktor.http.URLBuilder
import v10.j1_2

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
      e(j1_2.d)

      nu2.g(this, segmentsPath)

      queries.forEach { param ->
        j.b(param.first, param.second)
      }
    }
  }
}
