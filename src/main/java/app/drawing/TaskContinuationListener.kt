package app.drawing

import app.result.ApiResult
import app.result.errorMaybe
import app.result.successMaybe
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import pw.c_2

class TaskContinuationListener<TResult>(continuation: q30.i_2<ApiResult<Throwable, Any>>) :
    c_2 {
    val continuation: q30.h_2<ApiResult<Throwable, Any>> = continuation

    override fun a(taskResult: Task<*>) {
        taskResult.exception.let {
            if (it == null) {
                // A null result on success is reported as an error with an empty message.
                taskResult.result?.successMaybe() ?: Exception("").errorMaybe()
            } else {
                // The cause is preferred so the underlying failure, not its wrapper, reaches the
                // caller.
                it.cause?.errorMaybe() ?: it.fillInStackTrace().errorMaybe()
            }
        }.let { continuation.resume(it) }
    }
}
