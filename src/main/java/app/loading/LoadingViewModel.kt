package app.loading

import app.cache.AuthSession
import app.cache.ThemePreferences
import app.dialogs.ActivityAction
import app.dialogs.DialogComposeView
import app.model.AuthenticatedUserModel
import app.route.HomeRoute
import app.storage.Storage
import app.util.helpers.postTypedEvent
import auth.RecoverLoginUC
import auth.SetLoginUC
import com.lorravo.feature.loading.presentation.LoadingActivity
import com.lorravo.feature.onboarding.presentation.OnboardingActivity
import routes.OnboardingRoute
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation.Navigator
import result.FailureResult

/**
 * Presenter of the loading screen. Once the API client is ready, [loadIdentity] restores the user
 * of a stored session and then opens the home screen; a failed restore posts a [FailureResult],
 * which the screen turns into a retry / continue-without-authentication dialog.
 */
class LoadingViewModel(
    private val sessionUC: AuthSession,
    private val recoverLoginUC: RecoverLoginUC,
    private val accountRepository: SetLoginUC,
    private val storage: Storage,
    private val themePreferences: ThemePreferences,
) : DialogComposeView(), LoadingStateProvider {

    override fun getLoadingState() = themePreferences.getTheme()

    /** Without a stored session the app opens signed out; [refresh] is passed on by the callers as is. */
    fun loadIdentity(refresh: Boolean) {
        if (sessionUC.getAuthId() == null) return setLoadingFinished(null)
        recoverLoginUC.recoverLogin()
            .onEach { setLoadingFinished(it.content) }
            .catch { postTypedEvent(LoadingActivity::class, FailureResult(it)) }
            .launchIn(coroutineScope)
    }

    /**
     * Ends the loading with [user] signed in, or signed out when null: the home screen replaces this
     * one, or, on the first run, the onboarding, which ends on the home screen.
     */
    fun setLoadingFinished(user: AuthenticatedUserModel?) {
        val onboardingSeen = storage.getBoolean(OnboardingActivity.ONBOARDING_DONE) == true
        postTypedEvent(LoadingActivity::class, ActivityAction { activity ->
            Navigator.from(activity).navigate(if (onboardingSeen) HomeRoute.HOME_ROUTE else OnboardingRoute, null, true)
        })
    }
}
