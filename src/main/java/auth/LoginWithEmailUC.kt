/*
 * Logs in with an email and password as a cold flow. It calls the key-pair auth provider, maps the
 * response to the user model and runs the shared process step. On success it sends a login
 * analytics event and offers the credentials to the Google credentials client for saving, waiting
 * up to three seconds. The processed result is then emitted, and any exception in the flow is
 * rethrown through wrapError.
 */
package auth

import android.app.Activity
import android.content.IntentSender
import android.net.Uri
import app.analytics.events.LoginAnalyticsEvent
import app.cache.AuthSession
import app.cache.ThemePreferences
import app.errors.wrapError
import app.model.AuthenticatedUserModel
import app.garrotia.RefreshFeaturesUC
import app.result.ApiResult
import app.result.emitToFlow
import app.storage.Storage
import app.usecases.GetConnectedUserUC
import app.usecases.KeyPairFlowProvider
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialsClient
import com.google.android.gms.common.api.ResolvableApiException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import app.util.helpers.asMaybe
import app.util.helpers.logThrowable
import app.util.helpers.subscribe

class LoginWithEmailUC(
	private  val authService : KeyPairFlowProvider,
	private  val googleClient: CredentialsClient,
	userUseCase : RefreshFeaturesUC,
	userRepository : GetConnectedUserUC,
	authStorage : AuthSession,
	tokenStorage : Storage,
	themeStorage : ThemePreferences
) : LoginUC(userUseCase,userRepository,authStorage,tokenStorage,themeStorage)
{
	/**
	 * activity may be null, and then a resolvable save error shows no prompt.
	 */
	fun loginWithEmail(activity: Activity?, email : String, password: String) =
		flow {
			val response = authService.observeValue(email, password).asMaybe()
			// A failure keeps its error, and a success is unwrapped to response.value.content.
			val mapped: ApiResult<Throwable, AuthenticatedUserModel> = when (response) {
				is ApiResult.Failure -> ApiResult.Failure(response.error)
				is ApiResult.Success -> ApiResult.Success(response.value.content)
			}
			val result = process(mapped)
			if (result is ApiResult.Success) {
				val content = result.value
				LoginAnalyticsEvent(LoginAnalyticsEvent.Provider.Email).send()

				// A timeout returns null, which is ignored, so the login result is emitted after
				// at most 3000 ms even if the save never settles.
				withTimeoutOrNull(3000){
					suspendCancellableCoroutine<AuthenticatedUserModel> { cont ->
						googleClient.save(
							Credential.Builder(content.email)
								.setName(content.username)
								.setProfilePictureUri(Uri.parse(content.avatarURL))
								.setPassword(password)
								.build()
						).subscribe({ error ->
							if (error is ResolvableApiException) {
								// Try to resolve the save request.
								try {
									// When the resolution intent is started, or activity is null,
									// cont is not resumed, so the wait ends through the timeout.
									if (activity != null) {
										val resolution = error.status.resolution
										if (resolution != null) {
											// 152 is the request code of the save resolution
											activity.startIntentSenderForResult(
												resolution.intentSender, 152, null,
												0, 0, 0
											)
										}
									}
								} catch (e: IntentSender.SendIntentException) {
									// Could not resolve the request
									e.logThrowable()
									cont.resume(content)
								}
							} else {
								// Request has no resolution
								cont.resume(content)
							}
						}, {
							// The second callback resumes with the user, so the wait ends at once.
							cont.resume(content)
						})
					}
				}
			}
			// Emits the result whether it is a success or a failure.
			result.emitToFlow(this)
		}.catch { throw wrapError(it) }
}
