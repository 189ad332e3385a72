package app.ui

import ad.view.AdBinder
import ad.view.AdUiListener
import ad.view.AdViewModel2

/**
 * Lets callers pass this wherever an (AdBinder) -> Unit is expected.
 */
internal class AdImageOnlyLambda(
    private val adRequest: AdViewModel2,
    private val adOptions: AdUiListener,
    private val imageOnly: Boolean,
) : (AdBinder) -> Unit {
    override fun invoke(binder: AdBinder) {
        // imageOnly is passed unchanged into the options.
        binder.bind(ImageOnlyOptions(imageOnly), adRequest, adOptions)
    }
}

/** The ad binder's active check, answering the image-only flag it was given. */
internal class ImageOnlyOptions(private val imageOnly: Boolean) : () -> Boolean {
    override fun invoke() = imageOnly
}
