/*
 * Resumes a coroutine with Unit when the Task succeeds, and drops any result value.
 */
package app.drawing

import app.result.ApiResult
import app.result.errorMaybe
import app.result.successMaybe
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.OnCompleteListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class TaskVoidListener<TResult>(continuation: CancellableContinuation<ApiResult<Throwable, Unit>>) : OnCompleteListener<TResult> {
    val continuation: CancellableContinuation<ApiResult<Throwable, Unit>> = continuation

    override fun onComplete(taskResult: Task<TResult>) {
        taskResult.exception.let {
            if (it == null) {
                Unit.successMaybe()
            } else {
                // On failure, the cause is preferred, so a wrapped failure reaches the caller as
                // its underlying error.
                it.cause?.errorMaybe() ?: it.fillInStackTrace().errorMaybe()
            }
        }.let { continuation.resume(it) }
    }
}
