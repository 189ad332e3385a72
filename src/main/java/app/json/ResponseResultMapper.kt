/*
 * Turns a Retrofit response into an ApiResult by its status code. A 204 is a success with no body,
 * other 2xx codes need a body, and every other code becomes a ServerException failure.
 */
package app.json

import com.lorravo.core.utils.extensions.exceptions.EmptyBodyException
import com.lorravo.core.utils.extensions.exceptions.ServerException
import net.rentarex.ResponseMapper
import app.result.ApiResult
import app.result.errorMaybe
import app.result.successMaybe
import retrofit2.Response

class ResponseResultMapper<T> : ResponseMapper<T> {

    @Suppress("UNCHECKED_CAST")
    override fun mapResponse(type: Class<*>, response: Response<T>): ApiResult<Throwable, T> {
        val code = response.raw().code
        val result: ApiResult<Throwable, T>
        // This is checked before the 2xx range, so a bodiless 204 succeeds: with an empty list
        // when type is List, otherwise with Unit.
        if (code == 204) {
            result = if (type == List::class.java) {
                successMaybe(emptyList<Any>()) as ApiResult<Throwable, T>
            } else {
                successMaybe(Unit) as ApiResult<Throwable, T>
            }
        } else if (200 <= code && code < 300) {
            val body = response.body()
            result = if (body != null) {
                successMaybe(body)
            } else {
                errorMaybe(EmptyBodyException())
            }
        } else {
            // A missing error body is passed on as an empty string, e.g. a bodiless 404 gives
            // ServerException(404, "", "").
            val errorBody = response.errorBody()?.string() ?: ""
            result = errorMaybe(ServerException(code, "", errorBody))
        }
        return result
    }
}
