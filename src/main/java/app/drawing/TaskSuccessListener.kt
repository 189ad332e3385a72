/*
 * Hands a finished Task to one of two callbacks: the exception's cause, or else the exception,
 * goes to onError, and otherwise the result goes to onSuccess.
 */
package app.drawing

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.OnCompleteListener

class TaskSuccessListener<T>(
    val onSuccess: (T) -> Unit,
    val onError: (Throwable) -> Unit
) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        task.exception?.let {
            onError.invoke(it.cause ?: it.fillInStackTrace())
        } ?: onSuccess.invoke(task.result)
    }

}
