package com.lorravo.core.presentation.dialogs.review

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.dialogs.BaseComposeDialog
import app.dialogs.DialogComposeView
import app.review.ReviewPromptActions
import app.review.ReviewPrompt
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Asks the user to rate the app on the Play Store. "Rate" starts Google Play's in-app review flow
 * while the dialog closes; "skip" only closes it. Back does not close it, and BaseComposeDialog
 * treats it as the one non-closable dialog. Its content is app.review.ReviewPrompt.
 */
class ReviewStarsDialog : BaseComposeDialog(), ReviewPromptActions {

    /** The prompt keeps no state. */
    private val presenter = DialogComposeView()

    override fun presenter(): DialogComposeView = presenter

    override val dismissOnBack: Boolean = false

    override val backgroundColor: @Composable () -> Color = { Color.White }

    override val dialogContent: @Composable () -> Unit = { ReviewPrompt(this) }

    override fun rateApp() = finishWithAction {
        // Falls back to the dialog itself when applicationContext is null.
        val reviewManager = ReviewManagerFactory.create(applicationContext ?: this)
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->
            // A failed request (no official Play Store app, for one) shows nothing.
            if (request.isSuccessful) reviewManager.launchReviewFlow(this, request.result)
        }
    }

    override fun rateSkip() = finishWithAction { }
}
