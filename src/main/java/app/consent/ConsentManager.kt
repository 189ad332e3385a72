package app.consent

import appstate.DidomiProvider
import io.didomi.sdk.Didomi

/** The consent SDK, and the listener last handed to it when the notice was shown again. */
object ConsentManager {
    var noticeListener: NoticeEventListener? = null

    fun getInstance(): Didomi = DidomiProvider.get()
}
