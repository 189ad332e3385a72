package community.requests

import com.google.android.gms.internal.ads.nu2
import v10.g1_2
import v10.j1_2

class OtherRequestUrlBuilder(
    private val host: String,
    private val path: List<String>,
    private val queries: List<kotlin.Pair<String, String>>

) : (g1_2, g1_2) -> Unit {
    /**
     * Only receiver is used; builder is ignored.
     */
    override operator fun invoke(receiver: g1_2, builder: g1_2) {
        with(receiver) {
            d(host)
            // Host and scheme are set before the path segments and queries.
            e(j1_2.d)

            nu2.g(this, path)

            queries.forEach {
                // Queries are appended in list order, and a repeated key adds another value.
                j.b(it.first, it.second)
            }
        }
    }
}
