package app.route

import analytics.RegistrationEvent.RegistrationFeature
import analytics.RegistrationEvent.RegistrationReferrer
import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import navigation.ArgsRoute
import navigation.args.RouteArgs

/**
 * The sign-in-required sheet (SignInRequiredBottomSheet), opened by the sign-in prompts
 * (SignInRequiredDialog) of the features that need an account.
 */
object SignInRoute : ArgsRoute<SignInRoute.SignInArgs>("/bottomSheet/SignInRequired", null, null, null, 0) {

    /** The name the prompts open it by. */
    val route: SignInRoute get() = this

    /**
     * The prompt's page: its [title], its illustration ([text], read in composition) and its
     * message ([button]); [requestCode] and [data] are the prompt's registration referrer and
     * feature, handed on to the sign-in screen (NavigationTarget). The illustration is a
     * composable, so the args only travel within the process, as InfoRoute's bundle does.
     */
    @Parcelize
    data class SignInArgs(
        val title: String?,
        val text: @RawValue (@Composable () -> Int),
        val button: String?,
        val requestCode: RegistrationReferrer?,
        val data: RegistrationFeature?,
    ) : RouteArgs
}
