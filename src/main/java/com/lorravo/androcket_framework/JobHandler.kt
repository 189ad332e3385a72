package com.lorravo.androcket_framework

import kotlinx.coroutines.Job

/** Keeps the coroutine jobs a worker starts, so that they can be cancelled together. */
interface JobHandler {
    val jobs: List<Job>

    fun cancelJob() = jobs.forEach { it.cancel() }
}
