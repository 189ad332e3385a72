package account

import analytics.AnalyticsEvent
import app.usecases.DeleteUserUseCase
import auth.AccountRepository

/**
 * Holds the deletion API and the repository the continuation clears afterwards.
 */
class AndroidDeleteUserUC(
    val api: DeleteUserUseCase,
    val repository: AccountRepository,
) : AnalyticsEvent(0)
