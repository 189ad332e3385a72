package api.planner

import com.google.android.gms.internal.ads.nu2
import io.ktor.http.URLBuilder
import v10.j1_2

internal class ExtraRoutesUrlSetup(
        private val host: String,
        private val segmentsPath: List<String>,
        private val queries: List<Pair<String,String>>
) : (URLBuilder, URLBuilder) -> Unit {
    /**
     * Only the first builder is configured; the second argument is never used.
     */
    override fun invoke(requestBuilder: URLBuilder, urlBuilder: URLBuilder) {
        requestBuilder.apply {
            this.host = this@ExtraRoutesUrlSetup.host
            protocol = j1_2.d
            nu2.g(this, segmentsPath)
            // Queries are appended, so repeated names keep every value.
            queries.forEach { parameters.append(it.first,it.second) }
        }
    }
}
