/*
 * Callable with no arguments that shows the sign-in-required dialog for favorites from the map. It
 * uses the favorites title, message and illustration, with flag false.
 */
package app.prompts

import analytics.RegistrationEvent.RegistrationFeature
import analytics.RegistrationEvent.RegistrationReferrer
import com.norvirio.android.R
import app.dialogs.BaseActivity
import text.StatusCodes

class SignInFavoritesAction(private val host: BaseActivity) : Function0<Unit> {
    override fun invoke() {
        SignInRequiredDialog.showSignInRequiredDialog(host, RegistrationReferrer.Map, RegistrationFeature.Favorites, StatusCodes.string(host, R.string.signinrequired_title_favorites), SignInFavoritesIllustration, StatusCodes.string(host, R.string.signinrequired_content_favorites), false)
    }
}
