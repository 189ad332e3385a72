package flowutils

import kotlinx.coroutines.flow.MutableStateFlow

/** A state flow that holds null until its first value. */
fun <T> createMutableFlow() = MutableStateFlow<T?>(null)
