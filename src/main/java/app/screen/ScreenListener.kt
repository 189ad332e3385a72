package app.screen

import android.webkit.WebResourceRequest

/** Web, search and sheet callbacks that a details screen receives from its content. */
interface ScreenListener {
    fun onWebResourceRequest(request: WebResourceRequest)
    fun onSearchTextChanged(text: String?)
    fun shouldOverrideUrl(link: String?): Boolean
    fun onSheetHidden()
    fun onBottomSheetDismiss()
}
