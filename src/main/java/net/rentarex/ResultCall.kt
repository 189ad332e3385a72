/*
 * Wraps a Retrofit call so that enqueued outcomes arrive as a successful Response carrying an
 * ApiResult. Responses go through the mapper and transport failures through errorMaybe. The
 * remaining Call methods forward to the delegate.
 */
package net.rentarex

import app.result.ApiResult
import app.result.errorMaybe
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ResultCall<T>(
    //Raw class of the wrapped response type
    private val responseClass: Class<*>,

    //Retrofit call
    private val delegate: Call<T>,
    private val mapper: ResponseMapper<T>
) : Call<ApiResult<Throwable, T>> {

    override fun enqueue(callback: Callback<ApiResult<Throwable, T>>) = delegate.enqueue(object : Callback<T> {

        // HTTP error statuses are left to the mapper, which gets the raw response together with
        // the expected body class.
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val failureResult = mapper.mapResponse(responseClass, response)
            val result = Response.success(failureResult)
            callback.onResponse(this@ResultCall, result)
        }

        // Failures are also delivered through onResponse, so this wrapper never calls the caller's
        // onFailure.
        override fun onFailure(call: Call<T>, t: Throwable) {
            val errorMessage: ApiResult<Throwable, T> = t.errorMaybe()
            val result = Response.success(errorMessage)
            callback.onResponse(this@ResultCall, result)
        }
    })

    /**
     * Exceptions thrown by delegate.execute() propagate as they are; only returned responses are
     * mapped.
     */
    override fun execute(): Response<ApiResult<Throwable, T>> =
        Response.success(mapper.mapResponse(responseClass, delegate.execute()))

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request =
        delegate.request()

    override fun timeout(): Timeout = delegate.timeout()

    /**
     * Clones the delegate too, giving a fresh call that can run again.
     */
    override fun clone(): Call<ApiResult<Throwable, T>> = ResultCall(responseClass, delegate.clone(), mapper)

}
