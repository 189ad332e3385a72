package app.work

import a6.t_2
import androidx.work.Data
import app.core2.AppGlobals
import b6.l_2
import java.util.Collections
import java.util.UUID

/**
 * Resolves the work manager per tag; the first failure stops the remaining tags silently.
 */
public fun cancelWorkByTags(vararg tags: String) {
    try {
        tags.forEach {
            val workManager = l_2.c(AppGlobals.getApplication())
            val task = k6.b_2(workManager, it)
            (workManager.d as m6.b_2).a(task)
        }
    } catch (e: Throwable) {
        // failures while cancelling are ignored
    }
}

public fun cancelWorkByIds(vararg ids: String) {
    try {
        ids.forEach {
            val workManager = l_2.c(AppGlobals.getApplication())
            // An id that is not a valid UUID throws here, which also skips every id after it.
            val task = k6.a_2(workManager, UUID.fromString(it))
            (workManager.d as m6.b_2).a(task)
        }
    } catch (e: Throwable) {
        // failures while cancelling are ignored
    }
}

public fun enqueueWork(workRequest: t_2): String {
    l_2.c(AppGlobals.getApplication()).a(Collections.singletonList(workRequest))
    // Returns the request's id as a string, usable later with cancelWorkByIds.
    return workRequest.a.toString()
}

/**
 * Replaces the request's input data with only what the builder block puts.
 */
public fun t_2.a_2.applyInputData(builder: Data.Builder.() -> Unit) {
    val dataBuilder = Data.Builder()
    dataBuilder.builder()
    b.e = dataBuilder.build()
}
