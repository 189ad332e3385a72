/*
 * Groups the ProfileService and DataRepository that are handed to the promotions classes.
 */
package network.promotions2

import app.remote.ProfileService
import app.usecases.DataRepository

class PromotionsDependencies(
    val repository: ProfileService,
    val settings: DataRepository,
)
