package account

import analytics.AnalyticsEvent
import app.usecases.DeleteUserUseCase
import app.result.ApiResult
import app.session.UserSession
import auth.AccountRepository

/**
 * Holds the deletion API and the repository the continuation clears afterwards.
 */
class AndroidDeleteUserUC(
    val api: DeleteUserUseCase,
    val repository: AccountRepository,
) : AnalyticsEvent(0) {
    /** Deletes the signed-in user on the server; the stored user is cleared whatever the answer (DeleteUserContinuation). */
    suspend operator fun invoke(): ApiResult<Throwable, Unit> =
        api.api.deleteUser(UserSession.getUserId() ?: 0L, UserSession.accessToken.orEmpty()).also { repository.clearUser() }
}
