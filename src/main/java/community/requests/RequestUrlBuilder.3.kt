package community.requests

import com.google.android.gms.internal.ads.nu2
import v10.g1_2
import v10.j1_2

class RequestUrlBuilder(
    private val host: String,
    private val segments: List<String>,
    private val queries: List<Pair<String, String>>
) : (g1_2, g1_2) -> Unit {
    /**
     * Host is set before the path segments and queries are applied.
     */
    override fun invoke(urlBuilder: g1_2, it: g1_2) {
        urlBuilder.d(host)
        urlBuilder.e(j1_2.d)
        nu2.g(urlBuilder, segments)
        // Queries are added in list order; duplicate keys are each added.
        queries.forEach { (key, value) -> urlBuilder.j.b(key, value) }
    }
}
