/*
 * What the Apple login screen reads: a loading flag and the web view config.
 */
package app.login.apple

import kotlinx.coroutines.flow.MutableStateFlow
import webview.WebViewConfig

interface AppleLoginViewModelContract {
    val loading: MutableStateFlow<Boolean>

    fun createAuthRequest(): WebViewConfig
}
