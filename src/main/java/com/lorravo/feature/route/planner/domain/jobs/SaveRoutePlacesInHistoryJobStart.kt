package com.lorravo.feature.route.planner.domain.jobs

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import app.model.PlaceDetailsModel as Place
import app.work.applyInputData
import app.work.enqueueWork

/** Enqueues the recording of a planned route's [places] in the place history, run once a network connection is available. */
fun SaveRoutePlacesInHistoryJob.Companion.start(places: List<Place>): String =
    OneTimeWorkRequest.Builder(SaveRoutePlacesInHistoryJob::class.java).let { builder ->
        builder.applyInputData(PlacesArgsWriter(places))
        builder.setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
        enqueueWork(builder.build())
    }
