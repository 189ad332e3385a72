package refund2

import app.remote.PlaylistService
import app.remote.ReviewService
import app.usecases.DataRepository

/**
 * Dependencies for the bank account update; api is unused here.
 */
class UpdateRefundBankAccountUC(
    val api: DataRepository,
    val repository: ReviewService,
    val service: PlaylistService
)
