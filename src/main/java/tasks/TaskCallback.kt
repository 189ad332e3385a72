package tasks

import com.google.android.gms.tasks.Task

/** Runs when a Play services task completes, whatever its result type; returns what to chain on. */
fun interface TaskCallback {
    fun then(task: Task<*>): Any?
}
