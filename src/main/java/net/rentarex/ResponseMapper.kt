/*
 * Turns a Retrofit response into an ApiResult, given the raw class of the expected body.
 */
package net.rentarex

import app.result.ApiResult
import retrofit2.Response

interface ResponseMapper<T> {
    fun mapResponse(responseClass: Class<*>, response: Response<T>): ApiResult<Throwable, T>
}
