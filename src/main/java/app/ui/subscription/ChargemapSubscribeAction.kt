/*
 * Click action that, on each call, posts the prefixed generic subscribe event with a FlagState
 * wrapping the flag given at construction.
 */
package app.ui.subscription

import app.models.FlagState
import app.util.helpers.postPrefixedEvent

public class PlusSubscribeAction: () -> Unit {
    private final val enabled: Boolean
    override fun invoke() {
        postPrefixedEvent("ChargemapSubscribeEvent", FlagState(enabled))
    }

    public constructor(enabled: Boolean) {
        this.enabled = enabled
    }
}
