package app.work

import androidx.work.Configuration
import androidx.work.Data
import androidx.work.WorkManager
import androidx.work.WorkRequest
import app.core2.AppGlobals
import java.util.UUID

/**
 * The app's WorkManager, set up with the default configuration on first use where no initializer has run.
 * The app runs in the process named for its package; naming it lets WorkManager's in-process
 * scheduler run constrained work where the application info names no process (Robolectric).
 */
@Synchronized
private fun workManager(): WorkManager {
    val app = AppGlobals.getApplication()
    if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().setDefaultProcessName(app.packageName).build())
    return WorkManager.getInstance(AppGlobals.getApplication())
}

/**
 * Resolves the work manager per tag; the first failure stops the remaining tags silently.
 */
public fun cancelWorkByTags(vararg tags: String) {
    try {
        tags.forEach {
            workManager().cancelAllWorkByTag(it)
        }
    } catch (e: Throwable) {
        // failures while cancelling are ignored
    }
}

public fun cancelWorkByIds(vararg ids: String) {
    try {
        ids.forEach {
            // An id that is not a valid UUID throws here, which also skips every id after it.
            workManager().cancelWorkById(UUID.fromString(it))
        }
    } catch (e: Throwable) {
        // failures while cancelling are ignored
    }
}

public fun enqueueWork(workRequest: WorkRequest): String {
    workManager().enqueue(workRequest)
    // Returns the request's id as a string, usable later with cancelWorkByIds.
    return workRequest.id.toString()
}

/**
 * Replaces the request's input data with only what the builder block puts.
 */
public fun WorkRequest.Builder<*, *>.applyInputData(builder: Data.Builder.() -> Unit) {
    val dataBuilder = Data.Builder()
    dataBuilder.builder()
    setInputData(dataBuilder.build())
}
