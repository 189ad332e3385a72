package app.validation

/** Runs [action] only when every field of the form is valid. */
fun onAllValid(results: Iterable<Boolean>, action: () -> Unit) {
    if (results.all { it }) action()
}
