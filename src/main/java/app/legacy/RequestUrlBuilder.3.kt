package app.legacy

import com.google.android.gms.internal.ads.nu2
import v10.g1_2
import v10.j1_2

/**
 * Fills the URL with the host, a fixed protocol value, the path segments, then each query pair in
 * list order.
 */
class RequestUrlBuilder(
    private val host: String,
    private val segments: List<String>,
    private val queries: List<Pair<String, String>>
) : (g1_2, g1_2) -> Unit {

    override fun invoke(url: g1_2, it: g1_2) {
        url.d(host)
        url.e(j1_2.d)
        nu2.g(url, segments)
        queries.forEach {
            // Each pair is appended, so a repeated query name stays as several values.
            url.j.b(it.first, it.second)
        }
    }
}
