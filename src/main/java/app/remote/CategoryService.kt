/*
 * Declares one suspending call that returns a list of LegendGroupModel, taking a nullable country
 * argument.
 */
package app.remote

import app.model.LegendGroupModel
import app.result.ApiResult

interface CategoryService {
    suspend fun listCategories(country: String?): ApiResult<Throwable, List<LegendGroupModel>>
}
