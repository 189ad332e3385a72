/*
 * Finishes a login once the server has answered. On success it stores the user's id and email in
 * the auth session and in preferences, identifies the user with Adapty, dispatches identity events
 * and then hands the user model to applyLogin. applyLogin fills the shared UserSession,
 * RemoteConfig and UserProfile holders, stops the DEFAULT background service and starts it again
 * when the user has a pass, and sets night mode from the saved theme. Subclasses pass their mapped
 * API result to process, and a failure comes back untouched.
 */
package auth

import android.app.UiModeManager
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import app.analytics.ListenerDispatcher
import settings.EmailItem
import settings.FirstNameItem
import settings.GenderItem
import settings.IdentityEvent
import settings.LastNameItem
import settings.PassItem
import app.base.BaseUseCase
import app.cache.AuthSession
import app.cache.ThemePreferences
import app.core2.AppGlobals
import app.model.AuthenticatedUserModel
import app.model.AmountModel
import app.model.UserPassModel
import app.model.UserSettingsModel
import app.garrotia.RefreshFeaturesUC
import app.result.ApiResult
import app.result.SettingsDefaults
import app.session.RemoteConfig
import app.session.UserProfile
import app.session.UserSession
import app.storage.Storage
import app.storage.StoredEntityMapper
import app.storage.getAuthenticatedToken
import app.usecases.GetConnectedUserUC
import app.service.ServiceContext
import app.service.ServiceLauncher
import app.service.ServiceRoute
import app.tasks.NightModeTask
import app.util.helpers.UiModeHelper
import app.drawing.asMaybe
import com.adapty.Adapty
import app.drawing.PrefsHelper

/**
 * Shared base for login use cases: a subclass makes the API call and passes its result to process.
 */
abstract class  LoginUC (
	private  val userUseCase : RefreshFeaturesUC,
	val userRepository : GetConnectedUserUC,
	private  val authStorage : AuthSession,
	private  val tokenStorage : Storage,
	private  val themeStorage : ThemePreferences
) : BaseUseCase(0)
{
	/**
	 * Side effects run only for ApiResult.Success, and the same result object is returned in both
	 * cases, so callers can emit it directly.
	 */
	suspend fun process(result : ApiResult<Throwable, AuthenticatedUserModel>) : ApiResult<Throwable, AuthenticatedUserModel>
	{
		if (result is ApiResult.Success)
		{
			val content = result.value
			val userId = content.id.toString()
			val userEmail = content.email
			// The id and email go to the in-memory session and to plain preferences, and the last
			// email also goes to encrypted preferences.
			authStorage.authId = userId
			PrefsHelper.putString(AppGlobals.prefs, "AUTH_ID", userId)
			PrefsHelper.putString(AppGlobals.prefs, "AUTH_EMAIL", userEmail)
			authStorage.accessToken = userEmail
			PrefsHelper.putString(AppGlobals.encryptedPrefs, "AUTH_LAST_EMAIL", userEmail)
			Adapty.identify(content.id.toString(), AdaptyIdentifyCallback())
			ListenerDispatcher.dispatch(IdentityEvent(content.id))
			ListenerDispatcher.dispatch(EmailItem(content.email))

			// Passing false means the background service is stopped and restarted below.
			applyLogin(content, false)
		}
		return  result
	}

	/**
	 * With null content, the session user and versionTag-derived holders get null, the service is
	 * only stopped, features are fetched remotely, default settings apply and night mode is forced
	 * off. A true emitOnCredentialRequest skips the service step entirely.
	 */
	suspend fun applyLogin(
		content: AuthenticatedUserModel?,
		emitOnCredentialRequest: Boolean
	) {
		UserSession.apply {
			// Reads the stored authenticated token and keeps its value, or null when no token is
			// stored.
			versionTag = tokenStorage.getAuthenticatedToken()?.let { StoredEntityMapper.toModel(it) }?.token?.value
			userLazy.value = content
		}
		// The pass is wrapped with a fixed amount of 0.0 EUR and an empty list.
		content?.pass?.let { pass->
			UserSession.userPass.value = UserPassModel(pass, AmountModel("EUR", 0.0f), emptyList())
		}

		if (!emitOnCredentialRequest)
		{
			val route = ServiceRoute.DEFAULT
			val stopContext = ServiceContext(AppGlobals.application).context
			// The service is always stopped first, so a user without a pass ends with it stopped.
			stopContext.stopService(ServiceLauncher.createIntent(stopContext, route))
			if (content?.pass != null) {
				val startContext = ServiceContext(AppGlobals.application).context
				startContext.startService(ServiceLauncher.createIntent(startContext, route))
			}
		}
		val features = content?.features
		if (features != null) {
			RemoteConfig.configLazy.value = features
		} else {
			// Without features in the response, they are fetched through the refresh use case
			// instead.
			userUseCase.refreshFeaturesFlow().asMaybe()
		}
		val defaultSettings = UserSettingsModel(SettingsDefaults.DistanceUnit, SettingsDefaults.SpeedUnit)
		// Missing settings fall back to the default distance and speed units.
		UserProfile.profileLazy.value = (content?.settingsModel ?: defaultSettings)

		content?.firstName?.let { ListenerDispatcher.dispatch(FirstNameItem(it)) }
		content?.lastName?.let { ListenerDispatcher.dispatch(LastNameItem(it)) }
		content?.gender?.let { ListenerDispatcher.dispatch(GenderItem(it)) }
		// PassItem is dispatched even when there is no pass, carrying a null issuer.
		ListenerDispatcher.dispatch(PassItem(content?.pass?.issuer))

		// Dark mode is honoured only when the features flag is exactly true. Null features take
		// the else branch.
		if(content?.features?.darkModeAvailable==true) {
			val savedTheme = themeStorage.getTheme()

			// Saved theme 0 follows the system (AUTO before Q), 2 means night, and any other
			// value, for example 1, means day.
			val nightMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ){
				when (savedTheme) {
					0 -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
					2 -> UiModeManager.MODE_NIGHT_YES
					else -> UiModeManager.MODE_NIGHT_NO
				}
			}
			 else  {
				when(savedTheme) {
					0 -> UiModeManager.MODE_NIGHT_AUTO
					2 -> UiModeManager.MODE_NIGHT_YES
					else -> UiModeManager.MODE_NIGHT_NO
				}
			}
			// The platform manager takes AUTO where AppCompat takes FOLLOW_SYSTEM (-1).
			val platformMode = if (nightMode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) UiModeManager.MODE_NIGHT_AUTO else nightMode
			// The mode goes both to the UiModeManager and to NightModeTask, and the
			// per-application call runs only on S and later.
			with(UiModeHelper.getUiModeManager(AppGlobals.application)) {
				setNightMode(platformMode)
				NightModeTask.apply(nightMode)
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
					setApplicationNightMode(platformMode)
				}
			}
		} else {
			// Without the flag, night mode is off on every path, whatever theme is saved.
			with(UiModeHelper.getUiModeManager(AppGlobals.application)) {
				setNightMode(UiModeManager.MODE_NIGHT_NO)
				NightModeTask.apply(UiModeManager.MODE_NIGHT_NO)
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
					setApplicationNightMode(UiModeManager.MODE_NIGHT_NO)
				}
			}
		}
	}
}
