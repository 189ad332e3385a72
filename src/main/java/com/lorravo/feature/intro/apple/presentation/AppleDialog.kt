/*
 * Dialog that runs the Apple sign-in page in a WebView. It builds the authorize URL with a random
 * state value and checks every redirect the WebView hands over. A redirect that carries the same
 * state and an id_token dismisses the dialog with an AppleTokenAction. Any other redirect reports
 * failure to the navigator.
 */
package com.lorravo.feature.intro.apple.presentation

import android.net.Uri
import android.webkit.WebView
import androidx.biometric.d0_2
import androidx.compose.runtime.Composable
import appleinjection.appleFeature
import applelogin.AppleLoginContent
import applelogin.AppleLoginViewModel
import applelogin.AppleTokenAction
import applelogin.AppleWebViewHost
import appleroute.AppleLoginRoute
import basecompose.ComposeDialog
import composeutil.lazyComposable
import org.koin.androidx.viewmodel.ext.android.viewModel
import routing.dialogCallback
import web.WebViewSetup
import java.util.UUID

class AppleDialog : ComposeDialog(), AppleWebViewHost {
    private val navigator: AppleLoginRoute.Navigator by dialogCallback(AppleLoginRoute)
    override val viewModel: AppleLoginViewModel by viewModel()
    override val backgroundColor
        get() = d0_2.c(4294967295L)
    override val content: @Composable () -> Unit by lazyComposable {
        AppleLoginContent(this, viewModel)
    }

    /**
     * The value is read and then discarded. Only the read itself matters here.
     */
    override fun injectFeature() {
        appleFeature.value
    }

    override fun onWebViewCreated(view: WebView) {
        view.setLayerType(1, null)
        // The loading flag is set again on each page start and handed to viewModel.onSuccess when
        // a page finishes.
        viewModel.isLoading.value = true
        // A new state is made each time a WebView is created, so a redirect that carries a state
        // from an earlier request counts as a failure.
        val state = UUID.randomUUID().toString()
        // Inside onOverrideUrl, any parse error counts as failure, like a missing token does.
        // Returning false lets the WebView load the URL itself.
        WebViewSetup(
            Uri.parse("https://appleid.apple.com/auth/authorize").buildUpon()
                .appendQueryParameter("response_type", "code id_token")
                .appendQueryParameter("v", "1.1.6")
                .appendQueryParameter("client_id", "YOUR_APPLE_SERVICE_ID")
                .appendQueryParameter("redirect_uri", "https://web.example/apple/login")
                .appendQueryParameter("scope", "email")
                .appendQueryParameter("state", state)
                .appendQueryParameter("response_mode", "form_post")
                .build().toString(),
            javaScriptEnabled = true,
            zoomEnabled = false,
            onOverrideUrl = { url: String ->
                // The redirect carries the id token and the state sent; without them the login failed
                runCatching { Uri.parse(url).takeIf { it.getQueryParameter("state") == state }?.getQueryParameter("id_token") }.getOrNull()?.let { token ->
                    dismissThen(AppleTokenAction(this, token))
                } ?: navigator.onLoginFailed(this)
                false
            },
            onPageFinished = viewModel::onSuccess,
            onPageStarted = { viewModel.isLoading.value = true },
        ).applyTo(view)
    }

    companion object {
        @JvmField
        val TOKEN_REQUEST = 0
    }
}
