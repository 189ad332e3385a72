package com.lorravo.feature.route.planner.domain.jobs

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import app.work.applyInputData
import app.work.enqueueWork
import app.work.putString

/** Enqueues the deletion of the saved trip [routeId], run once a network connection is available. */
fun DeleteRouteJob.Companion.start(routeId: String): String =
    OneTimeWorkRequest.Builder(DeleteRouteJob::class.java).let { builder ->
        builder.applyInputData { putString("routeId", routeId) }
        builder.setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
        enqueueWork(builder.build())
    }
