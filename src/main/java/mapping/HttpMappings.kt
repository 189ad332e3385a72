package mapping

import api.network.HeaderName
import api.network.HttpMethod
import api.network.HttpMethodMapper

fun HttpMethod.toHttpMethod() = HttpMethodMapper.toHttpMethod(this)

fun HeaderName.toHeaderName() = HttpMethodMapper.toHeaderName(this)
