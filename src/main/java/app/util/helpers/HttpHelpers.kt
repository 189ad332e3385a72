package app.util.helpers

import api.network.HeaderName
import api.network.HttpMethod
import api.network.HttpMethodMapper
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess

/** The HTTP helpers of api.network under the names the request files of the app import. */
typealias JsonFactory = api.network.JsonProvider

fun HttpMethod.toKtorMethod() = HttpMethodMapper.toHttpMethod(this)

fun HeaderName.toKtorHeader() = HttpMethodMapper.toHeaderName(this)

object StatusCodes {
    fun isSuccess(status: HttpStatusCode): Boolean = status.isSuccess()
}
