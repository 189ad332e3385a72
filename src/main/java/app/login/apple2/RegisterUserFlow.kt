package app.login.apple2

import analytics.RegistrationEvent.RegistrationFeature
import analytics.RegistrationEvent.RegistrationReferrer
import app.model.AuthenticatedUserModel
import app.model.CountryModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The registration of a new account in [termsVersion]'s country, as [UserRegisterCoroutine] runs it: the signed-in user once it is made. */
fun LoginProviderAdapter.registerUserCoroutine(
    username: String,
    email: String,
    password: String,
    termsVersion: CountryModel,
    referrer: RegistrationReferrer,
    feature: RegistrationFeature,
): Flow<AuthenticatedUserModel> = flow {
    UserRegisterCoroutine(this@registerUserCoroutine, username, email, password, termsVersion, referrer, feature).invoke(this)
}
