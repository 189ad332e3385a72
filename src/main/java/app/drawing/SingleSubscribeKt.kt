package app.drawing

public fun <T> pw.v_2<T>.subscribe(onError: (Throwable) -> Unit, onSuccess: (T) -> Unit) {
    // onSuccess and onError are passed together in one listener.
    this.c(TaskSuccessListener(onSuccess, onError))
}
