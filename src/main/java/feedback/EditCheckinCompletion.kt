/*
 * Receives the unit and a rating, and does nothing with either.
 */
package feedback

import app.community.RatingModel

internal class EditCheckinCompletion :
    suspend (Unit, @ParameterName("value") RatingModel) -> Unit {
    override suspend fun invoke(unit: Unit, rating: RatingModel) {

    }
}
