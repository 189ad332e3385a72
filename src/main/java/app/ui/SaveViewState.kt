/*
 * Immutable screen state for the save view, holding a title, an optional scroll state and
 * onboarding text.
 */
package app.ui

import androidx.compose.foundation.ScrollState

data class SaveViewState(
    val title: String,
    val scrollState: ScrollState?,
    val hasOnboarding: Boolean,
    val onBoardingContentToSaveText: String,
) {
    /**
     * The output is labelled UISaveViewModel, not with the class name.
     */
    override fun toString(): String =
        "UISaveViewModel(" +
                "title=$title, " +
                "scrollState=$scrollState, " +
                "hasOnboarding=$hasOnboarding, " +
                "onBoardingContentToSaveText=$onBoardingContentToSaveText" +
                ")"
}
