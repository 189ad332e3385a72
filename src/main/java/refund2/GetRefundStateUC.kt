package refund2

import app.remote.ReviewService
import app.usecases.DataRepository

/**
 * Dependencies for the refund state use case; only repository is used here.
 */
class GetRefundStateUC(
    val api: DataRepository,
    val repository: ReviewService
)
