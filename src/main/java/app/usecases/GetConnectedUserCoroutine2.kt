/*
 * Calls fetchUser with the stored user id, image format and session id, and emits whatever it
 * returns to an untyped collector exactly once.
 */
package app.usecases

import app.result.ImageFormat
import kotlinx.coroutines.flow.FlowCollector

class GetConnectedUserCoroutine2(
    val useCase: GetConnectedUserUC,
    val userId: Long,
    val params: ImageFormat,
    val sessionId: String
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(useCase.fetchUser(userId, params, sessionId))
    }
}
