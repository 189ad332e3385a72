/*
 * Reports the configured response type to Retrofit for body conversion, and wraps each call in a
 * ResultCall with the same raw class and mapper.
 */
package net.rentarex

import app.result.ApiResult
import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

internal class ResponseCallAdapter<T>(

    private val rawType: Class<*>,
    private val responseType: Type,
    private val mapper: ResponseMapper<T>
) : CallAdapter<T, Call<ApiResult<Throwable, T>>> {

    override fun responseType(): Type = responseType

    //Create ResultCall
    override fun adapt(call: Call<T>): Call<ApiResult<Throwable, T>> = ResultCall(rawType, call, mapper)

}
