package params

import api.network.GenericRequest
import api.network.addQuery

fun putParameter(name: String, value: String, request: GenericRequest) = request.addQuery(name to value)
