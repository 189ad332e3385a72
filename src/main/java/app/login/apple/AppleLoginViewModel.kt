package app.login.apple

import android.net.Uri
import app.dialogs.DialogComposeView
import kotlinx.coroutines.flow.MutableStateFlow
import webview.WebViewConfig
import java.util.UUID

class AppleLoginViewModel : DialogComposeView(), AppleLoginViewModelContract {
    override val loading = MutableStateFlow(false)

    /** Sent with the request; the redirect must bring it back. */
    val state = UUID.randomUUID().toString()

    override fun createAuthRequest(): WebViewConfig {
        // The same random state is appended on every call, so the redirect can be checked against
        // it.
        val queryStr = Uri.parse("https://appleid.apple.com/auth/authorize").buildUpon()
            .appendQueryParameter("response_type", "code id_token")
            .appendQueryParameter("v", "1.1.6")
            .appendQueryParameter("client_id", "YOUR_CLIENT_ID")
            .appendQueryParameter("redirect_uri", "https://login.example/apple/login")
            .appendQueryParameter("scope", "email")
            .appendQueryParameter("state", state)
            .appendQueryParameter("response_mode", "form_post")
            .build()
            .toString()
        // The login is not forced, so the web view may reuse an existing session.
        return WebViewConfig(url = queryStr, forceLogin = false)
    }
}
