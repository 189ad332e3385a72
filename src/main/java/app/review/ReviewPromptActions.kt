/*
 * Button callbacks for ReviewPrompt: rateApp for rating, rateSkip for skipping.
 */
package app.review

interface ReviewPromptActions {
    fun rateApp()
    fun rateSkip()
}
