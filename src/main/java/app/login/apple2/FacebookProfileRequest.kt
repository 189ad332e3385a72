/*
 * Extends LoginUC with a callback-based lookup of the Facebook user's email. fetchMeEmail builds a
 * Graph "me" request for the given access token, replaces its parameters so only the email field
 * is asked for, and runs it asynchronously. The Graph callback then sends either the email to
 * onFinish or a Throwable to onDebugMessage. The companion holds one CallbackManagerImpl for the
 * class.
 */
package app.login.apple2

import android.os.Bundle
import app.cache.AuthSession
import app.cache.ThemePreferences
import com.facebook.internal.CallbackManagerImpl
import app.garrotia.RefreshFeaturesUC
import app.storage.Storage
import app.usecases.GetAuthenticatedTokenWithFacebookUC
import app.usecases.GetConnectedUserUC
import auth.LoginUC
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest

class FacebookProfileRequest(val dataSource: GetAuthenticatedTokenWithFacebookUC,
                             refreshFeaturesUC: RefreshFeaturesUC,
                             getConnectedUserUC: GetConnectedUserUC,
                             authSession: AuthSession,
                             storage: Storage,
                             themePreferences: ThemePreferences)
    : LoginUC (refreshFeaturesUC, getConnectedUserUC,authSession,storage,themePreferences) {

    // Asks the Graph API for the current user, limited to the email field
    fun fetchMeEmail(

        fbAccessToken : AccessToken,
        onFinish: (String)->kotlin.Unit, onDebugMessage : (Throwable)->kotlin.Unit){

        // The lambda runs when the async request completes; a null response leaves error null, so
        // the success branch runs.
        GraphRequest.newMeRequest(fbAccessToken) { jsonObject, response ->
            val error = response?.error
            if (error == null) {
                // A missing JSON object or email field gives optString's default, the empty
                // string.
                onFinish(jsonObject?.optString("email").orEmpty())
            } else {
                // When the Graph error carries no exception, one is built from its message, so
                // onDebugMessage always receives a Throwable.
                onDebugMessage(error.exception ?: FacebookException(error.errorMessage))
            }
        }.apply {
            parameters = Bundle().apply {
                putString(
                    "fields",
                    "email"
                )
            }
        }.executeAsync()
    }

    companion object{
        @JvmField
        val requestDefaults = CallbackManagerImpl()
    }


}
