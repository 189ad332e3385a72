/*
 * Fetches legend groups from the pools API on the IO dispatcher, with an optional country filter.
 * It converts each returned group and its items into LegendGroupModel and LegendItemModel values
 * through the ApiResult's map.
 */
package app.repository

import app.calvevel.CalvevelPoolsApi
import app.model.LegendGroupModel
import app.model.LegendItemModel
import app.remote.CategoryService
import app.result.ApiResult
import app.result.map
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class APILegendRepository(private val apiService: CalvevelPoolsApi) : CategoryService {
    override suspend fun listCategories(
        country: String?,
    ): ApiResult<Throwable, List<LegendGroupModel>> {
        return withContext(Dispatchers.IO) {
            apiService
                .getLegendGroups(
                    country = country,
                )
                .map { groups ->
                    groups
                        .map { group ->
                            LegendGroupModel(
                                title = group.title,
                                items = group.items.map { legend ->
                                    LegendItemModel(legend.icons ?: listOf(), legend.title, legend.subtitle)
                                }
                            )
                        }
                }
        }
    }
}
