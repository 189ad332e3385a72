/*
 * Marker type for the Apple login web view. It adds no members to WebViewListener.
 */
package app.login.apple

import webview.WebViewListener

interface AppleLoginListener : WebViewListener
