package com.lorravo.feature.login.apple.presentation

import android.net.Uri
import android.webkit.WebResourceRequest
import androidx.compose.runtime.Composable
import app.login.apple.AppleLoginAction
import app.login.apple.AppleLoginContent
import app.login.apple.AppleLoginListener
import app.login.apple.AppleLoginViewModel
import applemodule.AppleLoginModule
import feature.login.route.AppleDialogRoute
import app.dialogs.BaseComposeDialog
import navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel

// ----- class -----

class AppleDialog : BaseComposeDialog(), AppleLoginListener {

    // ----- values -----

    private val viewModel: AppleLoginViewModel by viewModel()
    internal val navigator = lazy { Navigator.listenerFor(AppleDialogRoute) as? AppleDialogRoute.AppleDialogCallbacks }

    // ----- life cycle -----

    override fun initViews() {
        // Loads the Koin module before the view model is used by the content.
        AppleLoginModule.load()
    }

    // ----- content -----

    override fun presenter(): AppleLoginViewModel = viewModel

    override val backgroundColor = AppleDialogColors.backgroundColor

    private val content: @Composable () -> Unit = {
        AppleLoginContent(this@AppleDialog, viewModel)
    }

    override val dialogContent get() = content

    // ----- AppleLoginListener -----

    override fun onPageStarted(request: WebResourceRequest) = Unit

    override fun onPageLoaded() = Unit

    /**
     * Any url without an id_token query parameter or the state sent, or one that fails to parse,
     * dismisses the dialog through the route navigator.
     */
    override fun shouldOverrideUrl(url: String?): Boolean {
        // A redirect carrying an id token and the state sent completes the sign-in; any other url
        // closes it.
        runCatching {
            Uri.parse(url).takeIf { it.getQueryParameter("state") == viewModel.state }?.getQueryParameter("id_token")
        }.getOrNull()?.let {
            dismissWithAction(AppleLoginAction(this, it))
        } ?: navigator.value?.onNavigate(this)
        // Returning false lets the WebView keep loading the url itself.
        return false
    }

    /**
     * An error takes the same path as onLoading, which clears the loading flag.
     */
    override fun onError(message: String?) = onLoading()

    override fun onLoading() {
        // Sets loading to false even though the name suggests loading starts here.
        viewModel.loading.value = false
    }

    /**
     * The navigator is told about the dismissal after the default back handling runs.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        navigator.value?.onNavigate(this)
    }

}
