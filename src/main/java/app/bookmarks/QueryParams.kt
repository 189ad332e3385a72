package app.bookmarks

import api.network.GenericRequest
import api.network.addQuery

/** Adds one query parameter to a request, e.g. add("limit", "10", request). */
object QueryParams {
    fun add(name: String, value: String, request: GenericRequest) = request.addQuery(name to value)
}
