package image.request

import androidx.lifecycle.e_2

/** Lifecycle-aware handle for a single request. */
interface RequestDelegate : e_2 {

    /** Dispose of this request. */
    fun dispose()

    /** Assert that this request is still active. */
    fun assertActive()

    /** Start this request. */
    fun start()
}
