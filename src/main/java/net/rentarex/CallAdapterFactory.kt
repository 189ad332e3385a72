/*
 * Lets Retrofit build calls only for service methods whose type reaches it as Call<ApiResult<…>>,
 * which is how Retrofit presents suspend functions. The second ApiResult type argument is handed
 * to a ResponseCallAdapter.
 */
package net.rentarex

import app.json.ResponseResultMapper
import app.result.ApiResult
import com.lorravo.core.utils.extensions.exceptions.CodeException
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class CallAdapterFactory(responseMapper: ResponseResultMapper<Any?>) : CallAdapter.Factory() {

    private val responseMapper: ResponseMapper<Any?> = responseMapper

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val rawObservableType = getRawType(returnType)


        // A method declared to return ApiResult directly, without suspend, is rejected with its
        // own message.
        if (rawObservableType != Call::class.java) {
            if (rawObservableType == ApiResult::class.java) {
                throw CodeException("Your call must be a suspend function")
            } else throw CodeException("API Return type must be a Return<O>")
        }

        val rt = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(rt) != ApiResult::class.java) {
            throw CodeException("API Return type must be a Return<O>")
        }
        // For Call<ApiResult<Throwable, User>> this yields User as the response type and User's
        // class as the raw type.
        val responseType: Type = getParameterUpperBound(1, rt as ParameterizedType)
        val rawType: Class<*> = getRawType(responseType)
        return ResponseCallAdapter<Any?>(rawType, responseType, responseMapper)
    }
}
