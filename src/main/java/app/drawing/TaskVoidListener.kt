package app.drawing

import app.result.ApiResult
import app.result.errorMaybe
import app.result.successMaybe
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import pw.c_2

class TaskVoidListener<TResult>(continuation: q30.i_2<ApiResult<Throwable, Unit>>) : c_2 {
    val continuation: q30.h_2<ApiResult<Throwable, Unit>> = continuation

    override fun a(taskResult: Task<*>) {
        taskResult.exception.let {
            if (it == null) {
                // Success carries Unit, so any task result is discarded.
                Unit.successMaybe()
            } else {
                // The cause is unwrapped when present; otherwise the task exception itself is
                // resumed as the error.
                it.cause?.errorMaybe() ?: it.fillInStackTrace().errorMaybe()
            }
        }.let { continuation.resume(it) }
    }
}
