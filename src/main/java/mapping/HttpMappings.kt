/*
 * Extension forms that hand HTTP method, header name and error conversion to their mappers.
 */
package mapping

import api.network.HeaderName
import api.network.HttpMethod
import api.network.HttpMethodMapper
import errors.ErrorMapper

fun HttpMethod.toHttpMethod() = HttpMethodMapper.toHttpMethod(this)

fun HeaderName.toHeaderName() = HttpMethodMapper.toHeaderName(this)

suspend fun Throwable.map() = ErrorMapper.map(this)
