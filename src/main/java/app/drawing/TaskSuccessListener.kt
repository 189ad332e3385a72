package app.drawing

import com.google.android.gms.tasks.Task
import pw.c_2

class TaskSuccessListener(
    val onSuccess: (Any?) -> Unit,
    val onError: (Throwable) -> Unit
) : c_2 {
    override fun a(task: Task<*>) {
        task.exception?.let {
            // The cause is preferred over the wrapping exception when present.
            onError.invoke(it.cause ?: it.fillInStackTrace())
        } ?: onSuccess.invoke(task.result)
    }

}
