/*
 * Turns a failed start call into a user-facing exception and throws it. The handler always throws
 * and never emits anything to the collector.
 */
package telrefen

import app.result.AlertType
import app.result.ApiError
import app.result.ApiException
import app.result.ErrorResources
import app.result.IconTitleContentUserError
import app.result.toLocalizedString
import kotlinx.coroutines.flow.FlowCollector

internal class StartTelreFenErrorHandler {

    operator fun invoke(collector: FlowCollector<StartTelreFenResponse>, error: Throwable) {
        // Only ApiError is translated. Any other Throwable is rethrown as it is.
        val customError = if (error is ApiError) {
            // Codes are matched as exact strings. For example, "2000" gives an ApiException with
            // the oops title and the insufficientBalance message. Any code not listed here falls
            // through to the alert-style error.
            when (error.code) {
                "1000" -> ApiException(
                    sourceError = error,
                    title = ErrorResources.oops.toLocalizedString(),
                    message = ErrorResources.userNotFound.toLocalizedString()
                )

                "1001" -> ApiException(
                    sourceError = error,
                    title = ErrorResources.oops.toLocalizedString(),
                    message = ErrorResources.userShouldHaveCmp.toLocalizedString()
                )

                "2000" -> ApiException(
                    sourceError = error,
                    title = ErrorResources.oops.toLocalizedString(),
                    message = ErrorResources.insufficientBalance.toLocalizedString()
                )

                "2001" -> ApiException(
                    sourceError = error,
                    title = ErrorResources.oops.toLocalizedString(),
                    message = ErrorResources.chargePointNotFound.toLocalizedString()
                )

                else -> IconTitleContentUserError(
                    cause = error,
                    icon = AlertType.AlertCircle,
                    title = ErrorResources.oops.toLocalizedString(),
                    content = ErrorResources.unknown.toLocalizedString()
                )
            }
        } else {
            // A non-ApiError error keeps its original type and message.
            error
        }

        // This throw runs on every path, so a caller never gets a normal return from this handler.
        throw customError
    }
}
