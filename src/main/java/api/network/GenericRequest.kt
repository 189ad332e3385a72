package api.network

/** A request described independently of Ktor; each API client turns it into an HTTPS call. */
class GenericRequest(val host: String, val method: HttpMethod) {
    val segmentsPath = mutableListOf<String>()
    val queries = mutableListOf<Pair<String, String>>()
    val headers = mutableListOf<Pair<HeaderName, String>>()
    var requestContent: HttpBody? = null
    var contentTypeSent: ContentType? = null
    var contentTypeReceived: ContentType? = ContentType.JSON
    val pathSegments get() = segmentsPath
    val queryParameters get() = queries
    val accept get() = contentTypeReceived
    val contentType get() = contentTypeSent
}

enum class HttpMethod { GET, POST, PUT, DELETE, PATCH, COUNT }

enum class ContentType { JSON, TEXT, ANY }

enum class HeaderName { AUTHORIZATION, ACCEPT_CACHE }

fun GenericRequest.addPathSegment(segment: String) {
    segmentsPath.add(segment)
}

fun GenericRequest.addQuery(query: Pair<String, String>) {
    queries.add(query)
}

/** The authorization string is added as given; no prefix is added here. Without one the call is anonymous. */
fun GenericRequest.addAuthorization(authorization: String?) {
    authorization?.let { headers.add(HeaderName.AUTHORIZATION to it) }
}

fun GenericRequest.addCacheControl() {
    headers.add(HeaderName.ACCEPT_CACHE to "no-cache")
}

/** The server is asked to sort by name, so callers receive the list already ordered. */
fun GenericRequest.addOrderByName() = addQuery("order_by" to "name,asc")

/** Appends a path segment and the id after it, e.g. users/42. */
fun GenericRequest.addPair(segment: String, id: Long) {
    addPathSegment(segment)
    addPathSegment(id.toString())
}
