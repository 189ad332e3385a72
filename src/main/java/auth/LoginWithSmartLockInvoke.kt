/*
 * Fetches a saved Smart Lock password credential and emits it to the caller's collector. The
 * shared request from LoginWithSmartLockUC goes through its client. awaitTask turns the finished
 * Play services task into an ApiResult. A failure either starts the system chooser dialog or
 * throws.
 */
package auth

import android.app.Activity
import android.content.IntentSender
import app.route4.toFailure
import app.drawing.TaskContinuationListener
import app.result.ApiResult
import com.lorravo.core.utils.extensions.exceptions.ExpectedException
import com.lorravo.core.utils.extensions.exceptions.FailureException
import com.lorravo.core.utils.extensions.exceptions.NotFoundException
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequestResponse
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class LoginWithSmartLockInvoke(
    private val activity: Activity,
    private val useCase: LoginWithSmartLockUC
) {

    /**
     * Ends in one of three ways: it emits one credential, it returns quietly after launching the
     * resolution dialog, or it throws.
     */
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        val request = useCase.client
            .request(LoginWithSmartLockUC.credentialRequest)
            .awaitTask()

        when (request) {

            is ApiResult.Failure -> {
                // couldn't get credentials
                val error = request.error
                // Only RESOLUTION_REQUIRED can be settled by the user; any other failure,
                // resolvable or not, ends in ExpectedException.
                if (error is ResolvableApiException && error.status.statusCode == CommonStatusCodes.RESOLUTION_REQUIRED) {
                    // prompt the user their approval
                    // startResolutionForResult passes along its request to the Android system,
                    // which shows the dialog and returns here when the user is done.
                    try {
                        // The user's choice comes back to the activity's onActivityResult with
                        // request code 151, not to this coroutine.
                        error.startResolutionForResult(activity, 151)
                    } catch (e: IntentSender.SendIntentException) {
                        // Could not resolve the request
                        throw error.cause?.let { FailureException(it.toFailure()) } ?: NotFoundException()
                    }
                } else {
                    // Cannot resolve
                    throw ExpectedException
                }
            }
            else -> Unit
        }
        // Reached after a resolution was started; the function then ends without emitting
        // anything.
        if (request !is ApiResult.Success) return
        // credentials successfully loaded
        val credentials: Credential =
            request.value?.credential ?: throw NotFoundException()
        collector.emit(credentials)
    }

    /**
     * Bridges the Task callback into a suspension: TaskContinuationListener resumes the
     * continuation, and the untyped ApiResult is cast to the response type.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun Task<CredentialRequestResponse>.awaitTask(): ApiResult<Throwable, CredentialRequestResponse> =
        suspendCancellableCoroutine<ApiResult<Throwable, Any>> { continuation ->
            addOnCompleteListener(TaskContinuationListener(continuation))
        } as ApiResult<Throwable, CredentialRequestResponse>
}
