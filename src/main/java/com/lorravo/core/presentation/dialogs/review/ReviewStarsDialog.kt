package com.lorravo.core.presentation.dialogs.review

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dialogs.BaseComposeDialog
import app.dialogs.DialogComposeView
import app.review.ReviewPromptActions
import com.google.android.play.core.review.ReviewManagerFactory
import com.norvirio.android.R

/**
 * Asks the user to rate the app on the Play Store. "Rate" starts Google Play's in-app review flow
 * while the dialog closes; "skip" only closes it. Back does not close it, and BaseComposeDialog
 * treats it as the one non-closable dialog. (app.review.ReviewPrompt, the prompt with the rating
 * bar, waits on the feedback card buttons; this content uses the Material buttons.)
 */
class ReviewStarsDialog : BaseComposeDialog(), ReviewPromptActions {

    /** The prompt keeps no state. */
    private val presenter = DialogComposeView()

    override fun presenter(): DialogComposeView = presenter

    override val dismissOnBack: Boolean = false

    override val backgroundColor: @Composable () -> Color = { Color.White }

    override val dialogContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(text = stringResource(R.string.generic_support_chargemap), textAlign = TextAlign.Center)
            Text(
                text = stringResource(R.string.review_rate_store_android),
                modifier = Modifier.padding(top = 16.dp),
                textAlign = TextAlign.Center,
            )
            Button(onClick = ::rateApp, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
                Text(stringResource(R.string.review_rate))
            }
            TextButton(onClick = ::rateSkip, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.generic_skip))
            }
        }
    }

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
