package app.drawing

/**
 * Registers a completion listener on the Task, built from the two callbacks.
 */
public fun <T> com.google.android.gms.tasks.Task<T>.subscribe(onError: (Throwable) -> Unit, onSuccess: (T) -> Unit) {
    this.addOnCompleteListener(TaskSuccessListener(onSuccess, onError))
}
