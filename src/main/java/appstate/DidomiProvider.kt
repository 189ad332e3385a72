package appstate

import io.didomi.sdk.Didomi

/** Hands out the consent SDK's single instance. */
object DidomiProvider {
    fun get(): Didomi = Didomi.getInstance()
}
