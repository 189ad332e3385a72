/*
 * Background job that parses a JSON argument from its input data into places, converts them to
 * place models and saves them as route history through an injected use case. Reading, parsing,
 * saving and awaiting all run inside runCatching, so a thrown exception makes the job return false
 * rather than propagate.
 */
package com.lorravo.feature.route.planner.domain.jobs

import android.content.Context
import androidx.work.WorkerParameters
import com.lorravo.core.utils.jobs.BaseJob
import data.parseJson
import utils.awaitResult
import app.model2.HistoryType
import geo.json.MoshiHolder.getMoshi as defaultMoshi
import mappers.toPosition
import app.model.SearchQuery as Bounds
import app.model.PlaceDetailsModel as Place
import org.koin.core.component.inject
import app.usecases.places.SavePlacesAsHistoryUC
import app.work.getString

class SaveRoutePlacesInHistoryJob(context: Context, params: WorkerParameters) :
    BaseJob(context, params) {

    private val historyRepository: SavePlacesAsHistoryUC by inject()

    override fun requiresNetwork() = true

    override fun getMaxAttempts() = 3

    override suspend fun jobAction(): Boolean {
        // If parsing yields null or the places list is null, the use case is still called with an
        // empty list.
        val result = runCatching { historyRepository.invoke(
            HistoryType.Route,
            defaultMoshi().parseJson(
                SaveRoutePlacesInHistoryJobArg::class.java,
                getString(inputData, "arg")
            )?.toPlaces2() ?: emptyList()
        ).awaitResult() }
        return result.isSuccess
    }

    /**
     * Each entity's southwest and northeast corners become the bounds' bottomLeft and topRight,
     * and its address becomes the description.
     */
    private fun SaveRoutePlacesInHistoryJobArg.toPlaces2() = places?.map {
        Place(
            id = it.id,
            name = it.name,
            description = it.address,
            position = it.position.toPosition(),
            bounds = Bounds(
                bottomLeft = it.bounds.southwest.toPosition(),
                topRight = it.bounds.northeast.toPosition()
            )
        )
    }

    companion object
}
