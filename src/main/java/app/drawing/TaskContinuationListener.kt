/*
 * Resumes a suspended coroutine with the outcome of a Play services Task as an ApiResult. Success
 * wraps a non-null result, and failure wraps the exception's cause, or else the exception itself.
 */
package app.drawing

import app.result.ApiResult
import app.result.errorMaybe
import app.result.successMaybe
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.OnCompleteListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class TaskContinuationListener<TResult>(continuation: CancellableContinuation<ApiResult<Throwable, Any>>) :
    OnCompleteListener<TResult> {
    val continuation: CancellableContinuation<ApiResult<Throwable, Any>> = continuation

    override fun onComplete(taskResult: Task<TResult>) {
        taskResult.exception.let {
            if (it == null) {
                // A null result still counts as an error and is carried by an Exception with an
                // empty message.
                taskResult.result?.successMaybe() ?: Exception("").errorMaybe()
            } else {
                it.cause?.errorMaybe() ?: it.fillInStackTrace().errorMaybe()
            }
        }.let { continuation.resume(it) }
    }
}
